package com.miverix.lulu.ui.base;

import android.view.View;

import com.belvaro.lulu.SessionManager;
import com.belvaro.lulu.widget.dialog.ConfirmDialog;

/**
 * The account signed in on another device: closes the dialog and signs out here, which closes
 * the old screens.
 */
class ConflictDialogListener implements View.OnClickListener {

    private final BaseActivity activity;
    private final ConfirmDialog dialog;

    ConflictDialogListener(BaseActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.isConflictDialogShow = false;
        SessionManager.getInstance().logout();
    }
}
