package com.miverix.lulu.ui.aty.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A group notice was published ("newNotice") or the group changed ("upload"): a group chat loads
 * its notices and the member's place again; the list is redrawn.
 */
class NoticeReceiver extends BroadcastReceiver {

    private final ChatActivity activity;

    NoticeReceiver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (activity.group != null) {
            activity.loadGroupInfo(false);
        }
        activity.messageAdapter.refresh();
    }
}
