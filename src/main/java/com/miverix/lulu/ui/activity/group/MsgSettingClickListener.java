/*
 * Forwards a tap on the message-setting row to the group detail activity, which does the opening
 * itself.
 */
package com.miverix.lulu.ui.activity.group;

import android.view.View;

/**
 * The message-setting row opens the group's message settings.
 */
class MsgSettingClickListener implements View.OnClickListener {

    private final GroupDetailActivity activity;

    MsgSettingClickListener(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openMsgSetting();
    }
}
