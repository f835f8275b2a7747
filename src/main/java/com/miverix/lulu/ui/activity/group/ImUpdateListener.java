package com.miverix.lulu.ui.activity.group;

import com.prinetra.im.imservice.support.GroupUpdateListener;

/**
 * Hands the bound IM service to the group screen (its message settings are kept there).
 */
class ImUpdateListener extends GroupUpdateListener {

    private final GroupDetailActivity activity;

    ImUpdateListener(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIMServiceConnected() {
        activity.imService = getIMService();
        super.onIMServiceConnected();
    }
}
