package com.miverix.lulu.ui.activity.group;

import com.prinetra.im.imservice.support.GroupUpdateListener;

/**
 * Hands the bound IM service to the discussion-group screen (its message settings are kept there).
 */
class GroupUpdateCallback extends GroupUpdateListener {

    private final DiscussGroupManagerActivity activity;

    GroupUpdateCallback(DiscussGroupManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIMServiceConnected() {
        activity.imService = getIMService();
        super.onIMServiceConnected();
    }
}
