/*
 * Serves a fixed list of page views, built by the caller, to a ViewPager. The page count is the
 * list size. instantiateItem attaches the view at that position and returns the view itself as the
 * page key, and destroyItem detaches it again. This adapter never creates or inflates views
 * itself.
 */
package com.miverix.lulu.ui.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Shows the given page views in a ViewPager, one per page.
 */
public class ExpressionPagerAdapter extends PagerAdapter {

    private final List<View> views;

    public ExpressionPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key handed back by instantiateItem is the page view itself, so plain identity tells
        // the pager which view belongs to which page.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
