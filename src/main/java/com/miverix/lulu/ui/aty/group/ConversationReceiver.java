package com.miverix.lulu.ui.aty.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A group's message setting changed (DialogGroupMsgActivity.CHANGE_TYPE_KEY): MsgHelperActivity
 * lists its chats again.
 */
class ConversationReceiver extends BroadcastReceiver {

    private final MsgHelperActivity activity;

    ConversationReceiver(MsgHelperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.reload();
    }
}
