package com.miverix.lulu.ui.widget;

import android.support.v4.view.ViewPager;

/**
 * Moves the page dots of a ForumInputBox's expression pager to the page shown.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final ForumInputBox box;

    PageChangeListener(ForumInputBox box) {
        this.box = box;
    }

    @Override
    public void onPageSelected(int position) {
        box.draw_Point(position);
    }
}
