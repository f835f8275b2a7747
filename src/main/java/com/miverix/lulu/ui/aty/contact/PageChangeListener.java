/*
 * Forwards the pager's page selection to ChatActivity.highlightDot with the selected index; scroll
 * progress and scroll-state changes are ignored, so the dots change only on selection, not while
 * dragging.
 */
package com.miverix.lulu.ui.aty.contact;

import android.support.v4.view.ViewPager;

/**
 * ChatActivity's expression pages: the dot of the page shown is highlighted.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

    private final ChatActivity activity;

    PageChangeListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.highlightDot(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
