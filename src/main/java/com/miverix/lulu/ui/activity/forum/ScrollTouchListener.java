package com.miverix.lulu.ui.activity.forum;

import android.view.MotionEvent;
import android.view.View;

/**
 * Scrolling the post hides the share panel and the input panel.
 */
class ScrollTouchListener implements View.OnTouchListener {

    private final ForumDetailActivity activity;

    ScrollTouchListener(ForumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.shareGrid.setVisibility(View.GONE);
        activity.inputPanel.setVisibility(View.GONE);
        return false;
    }
}
