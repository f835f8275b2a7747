package com.miverix.lulu.ui.activity.group;

import android.view.View;

/**
 * Save: a newly picked avatar is uploaded first, then the group is saved.
 */
class GroupSaveClickListener implements View.OnClickListener {

    private final GroupManagerActivity activity;

    GroupSaveClickListener(GroupManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (android.text.TextUtils.isEmpty(activity.avatarPath)) {
            activity.saveGroupInfo();
        } else {
            activity.uploadGroupAvatar();
        }
    }
}
