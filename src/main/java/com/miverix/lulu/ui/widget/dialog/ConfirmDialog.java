/*
 * Builds its view from dialog_confirm in the constructor, so both buttons are wired before any
 * setter or show is called. All three setters write the one confirmListener field, so the last one
 * called wins; two of them wrap their own interface in a click listener. The constructor does not
 * show the dialog: callers use show or showDialog.
 */
package com.miverix.lulu.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.miverix.lulu.R;

/**
 * Version C's confirm dialog: a message, a cancel button that closes it and a confirm button that
 * closes it and runs the listener set.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface DialogListener {
        void onOkClick();
    }

    /**
     * Null until a setter runs; until then the confirm button only dismisses.
     */
    private View.OnClickListener confirmListener;

    public ConfirmDialog(Context context, String message, String cancelText, String confirmText) {
        super(context);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.confirm_message)).setText(message);
        Button cancel = (Button) findViewById(R.id.confirm_close);
        cancel.setText(cancelText);
        cancel.setOnClickListener(this);
        Button confirm = (Button) findViewById(R.id.confirm_action);
        confirm.setText(confirmText);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the listener runs, so the listener acts with this
                // dialog already dismissed.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setOnConfirmListener(final OnConfirmListener listener) {
        confirmListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }
        };
    }

    public void setListener(final DialogListener listener) {
        confirmListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOkClick();
            }
        };
    }

    public void showDialog() {
        show();
    }

    @Override
    public void onClick(View v) {
        // Serves the cancel button only, which closes the dialog without calling confirmListener.
        dismiss();
    }
}
