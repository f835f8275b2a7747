package com.miverix.lulu.ui.widget.dialog;

import android.content.Context;
import android.view.View;

import com.miverix.lulu.R;

/**
 * Version C's message box: a message and one button that closes it (and runs the listener set);
 * shown once made, as its callers make it and only set the listener.
 */
public class AlertDialog extends ConfirmDialog {

    public AlertDialog(Context context, CharSequence message, String buttonText) {
        super(context, String.valueOf(message), "", buttonText);
        findViewById(R.id.confirm_close).setVisibility(View.GONE);
        show();
    }
}
