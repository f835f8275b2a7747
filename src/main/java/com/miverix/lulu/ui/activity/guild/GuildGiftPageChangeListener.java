package com.miverix.lulu.ui.activity.guild;

import android.support.v4.view.ViewPager;

/**
 * Marks the tab and arrow of the page shown as selected, and the others as not.
 */
class GuildGiftPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final GuildGiftManageActivity activity;

    GuildGiftPageChangeListener(GuildGiftManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < activity.tabs.length; i++) {
            activity.tabs[i].setSelected(i == position);
            activity.arrows[i].setSelected(i == position);
        }
    }
}
