package com.miverix.lulu.ui.activity.group;

import android.view.View;

/**
 * The member row opens the group's member list.
 */
class MemberListClickListener implements View.OnClickListener {

    private final GroupDetailActivity activity;

    MemberListClickListener(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openMemberList();
    }
}
