package com.miverix.lulu.ui.widget.dialog;

import android.content.Context;

/**
 * The loading dialog (com.belvaro's) with close(), which a screen calls as it goes: it dismisses
 * the dialog where it shows.
 */
public class LoadingDialog extends com.belvaro.lulu.widget.dialog.LoadingDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }
}
