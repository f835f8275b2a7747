package com.miverix.lulu.ui.base;

import android.view.View;

import com.belvaro.lulu.SessionManager;
import com.belvaro.lulu.widget.dialog.ConfirmDialog;

/**
 * The account was removed: closes the dialog and signs out, which closes the old screens.
 */
class AccountRemovedListener implements View.OnClickListener {

    private final BaseActivity activity;
    private final ConfirmDialog dialog;

    AccountRemovedListener(BaseActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.isAccountRemovedDialogShow = false;
        SessionManager.getInstance().logout();
    }
}
