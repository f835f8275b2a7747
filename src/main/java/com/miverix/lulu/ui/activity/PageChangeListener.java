package com.miverix.lulu.ui.activity;

import android.support.v4.view.ViewPager;

/**
 * A page of the main screen swiped to: its tab is selected.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final MainActivity activity;

    PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentTab = position;
        activity.tabLayout.setSelectedIndex(position);
    }
}
