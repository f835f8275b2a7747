/*
 * Copies each newly selected page index into GalleryActivity.position, which the delete action
 * reads to know which chosen photo and page view to remove.
 */
package com.miverix.lulu.ui.widget.photopick.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps GalleryActivity's position on the photo shown.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final GalleryActivity activity;

    PageChangeListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.position = position;
    }
}
