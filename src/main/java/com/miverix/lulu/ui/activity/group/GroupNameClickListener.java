package com.miverix.lulu.ui.activity.group;

import android.view.View;

/**
 * A tap on the group name shows its cursor for editing.
 */
class GroupNameClickListener implements View.OnClickListener {

    private final GroupManagerActivity activity;

    GroupNameClickListener(GroupManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.groupNameEdit.setCursorVisible(true);
    }
}
