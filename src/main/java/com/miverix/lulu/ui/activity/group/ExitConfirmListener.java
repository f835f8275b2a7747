package com.miverix.lulu.ui.activity.group;

import com.miverix.lulu.ui.widget.dialog.ConfirmDialog;

/**
 * Confirmed: the user leaves the group (its master group is dismissed).
 */
class ExitConfirmListener implements ConfirmDialog.OnConfirmListener {

    private final GroupDetailActivity activity;

    ExitConfirmListener(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.quitGroup();
    }
}
