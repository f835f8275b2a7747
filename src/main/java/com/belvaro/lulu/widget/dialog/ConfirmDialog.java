package com.belvaro.lulu.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.miverix.lulu.R;

/**
 * A dialog with a message and two buttons: one that only closes it (labelled by setButtonText)
 * and one that runs the listener given with setButton.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    private final TextView message;
    private final Button closeButton;
    private final Button actionButton;

    public ConfirmDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_confirm);
        message = (TextView) findViewById(R.id.confirm_message);
        closeButton = (Button) findViewById(R.id.confirm_close);
        actionButton = (Button) findViewById(R.id.confirm_action);
        closeButton.setOnClickListener(this);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    public void setButtonText(int textId) {
        closeButton.setText(textId);
    }

    public void setButton(int textId, View.OnClickListener listener) {
        actionButton.setText(textId);
        actionButton.setOnClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
