package com.miverix.lulu.ui.activity.group;

import android.view.View;

/**
 * Save: a newly picked avatar is uploaded first, then the discussion group is updated.
 */
class RightClickListener implements View.OnClickListener {

    private final DiscussGroupManagerActivity activity;

    RightClickListener(DiscussGroupManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (android.text.TextUtils.isEmpty(activity.iconPath)) {
            activity.updateGroup();
        } else {
            activity.uploadAvatar();
        }
    }
}
