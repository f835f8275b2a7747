package com.miverix.lulu.ui.widget.photopick.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.miverix.lulu.view.start.adapter.ViewPagerAdapter;

import java.util.List;

/**
 * GalleryActivity's pages, one photo view each; a page deleted from the list leaves the pager
 * when it is told of the change.
 */
class PhotoPagerAdapter extends ViewPagerAdapter {

    PhotoPagerAdapter(Activity activity, List<View> views) {
        super(views);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
