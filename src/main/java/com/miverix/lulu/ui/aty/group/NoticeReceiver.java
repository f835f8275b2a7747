package com.miverix.lulu.ui.aty.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A notice was published ("newNotice"): GroupAllNoticeActivity loads its list again.
 */
class NoticeReceiver extends BroadcastReceiver {

    private final GroupAllNoticeActivity activity;

    NoticeReceiver(GroupAllNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.loadNotices(true);
    }
}
