package com.miverix.lulu.ui.aty.group;

import android.view.View;

import com.miverix.lulu.ui.widget.dialog.DialogGroupNotice;

/**
 * The title bar's "添加" on GroupAllNoticeActivity opens the dialog that publishes a notice to the
 * group.
 */
class AddNoticeClickListener implements View.OnClickListener {

    private final GroupAllNoticeActivity activity;

    AddNoticeClickListener(GroupAllNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogGroupNotice.start(activity, activity.groupId);
    }
}
