package com.miverix.lulu.ui.activity.group;

import com.prinetra.im.imservice.support.GroupUpdateListener;

/**
 * Hands the bound IM service to the group manager screen (its message settings are kept there).
 */
class GroupManagerUpdateListener extends GroupUpdateListener {

    private final GroupManagerActivity activity;

    GroupManagerUpdateListener(GroupManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIMServiceConnected() {
        activity.imService = getIMService();
        super.onIMServiceConnected();
    }
}
