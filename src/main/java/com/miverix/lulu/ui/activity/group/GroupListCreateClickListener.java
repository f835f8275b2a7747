package com.miverix.lulu.ui.activity.group;

import android.content.Intent;
import android.view.View;

/**
 * "Create a discussion group": the create screen opens with no guild or game, so in discussion mode.
 */
class GroupListCreateClickListener implements View.OnClickListener {

    private final GroupListActivity activity;

    GroupListCreateClickListener(GroupListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, AddGroupActivity.class));
    }
}
