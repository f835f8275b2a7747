package com.miverix.lulu.ui.activity.guild;

import com.miverix.lulu.ui.widget.dialog.ConfirmDialog;

/**
 * Confirmed: the owner (member level -1) dissolves the guild, anyone else quits it.
 */
class ExitConfirmListener implements ConfirmDialog.OnConfirmListener {

    private final SociatyEditActivity activity;

    ExitConfirmListener(SociatyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        if (activity.memberLevel == -1) {
            activity.dissolveSociaty();
        } else {
            activity.quitSociaty();
        }
    }
}
