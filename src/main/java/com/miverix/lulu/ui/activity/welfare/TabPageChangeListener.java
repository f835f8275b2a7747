package com.miverix.lulu.ui.activity.welfare;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * A swipe to another tab's page selects that tab as a tap on it would.
 */
class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final GiftInfoListActivity activity;

    TabPageChangeListener(GiftInfoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        for (View tab : activity.tabViews) {
            if (Integer.valueOf(position).equals(tab.getTag())) {
                activity.onClick(tab);
            }
        }
    }
}
