package com.miverix.lulu.ui.aty.group;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

/**
 * Runs GroupGapStatusActivity's member search once typing has paused (SearchTextWatcher sends it
 * the keyword); an emptied search box lists all members again.
 */
class CollectLoadCallback extends Handler {

    static final int SEARCH = 1;

    private final GroupGapStatusActivity activity;

    CollectLoadCallback(GroupGapStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String keyword = (String) msg.obj;
        if (TextUtils.isEmpty(keyword)) {
            activity.loadMembers();
        } else {
            activity.searchGroupMembers(keyword);
        }
    }
}
