package com.miverix.lulu.ui.activity.group;

import android.view.View;

/**
 * Yes: the creator (level -1) dismisses the discussion group, anyone else leaves it.
 */
class DismissConfirmListener implements View.OnClickListener {

    private final DiscussGroupManagerActivity activity;
    private final int level;

    DismissConfirmListener(DiscussGroupManagerActivity activity, int level) {
        this.activity = activity;
        this.level = level;
    }

    @Override
    public void onClick(View v) {
        activity.dismissOrExit(level);
    }
}
