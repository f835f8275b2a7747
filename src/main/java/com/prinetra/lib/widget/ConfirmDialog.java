package com.prinetra.lib.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.miverix.lulu.R;

/**
 * The same confirm dialog as ui.widget.dialog.ConfirmDialog, set up step by step: message, then
 * each button's text and listener (a tap closes it first).
 */
public class ConfirmDialog extends com.miverix.lulu.ui.widget.dialog.ConfirmDialog {

    public ConfirmDialog(Context context) {
        super(context, "", "", "");
    }

    public void setMessage(String message) {
        ((TextView) findViewById(R.id.confirm_message)).setText(message);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        ((Button) findViewById(R.id.confirm_action)).setText(text);
        setOnConfirmListener(listener);
    }

    public void setNegativeButton(String text, final View.OnClickListener listener) {
        Button cancel = (Button) findViewById(R.id.confirm_close);
        cancel.setText(text);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onClick(v);
            }
        });
    }
}
