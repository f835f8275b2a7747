/*
 * A tap only shows the detail screen's prepared clear-message dialog; the deletion waits for that
 * dialog to be confirmed.
 */
package com.miverix.lulu.ui.activity.group;

import android.view.View;

/**
 * Clear the group's chat: asks first.
 */
class ClearMsgClickListener implements View.OnClickListener {

    private final GroupDetailActivity activity;

    ClearMsgClickListener(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearMsgDialog.show();
    }
}
