/*
 * Base for scroll-view pages. After subclasses create mScrollView and set mPosition,
 * setScrollViewOnScrollListener forwards each scroll change with that page index to the holding
 * activity, if it is a ScrollTabHolder.
 */
package com.miverix.lulu.view.widget.parallaxviewpager;

import android.widget.ScrollView;

import com.miverix.lulu.view.base.AbsThemeFragment;

/**
 * A scrolling page of the parallax pager; its scrolling goes to the holding activity.
 */
public abstract class ScrollViewFragment extends AbsThemeFragment implements ScrollTabHolder {

    protected NotifyingScrollView mScrollView;
    protected int mPosition;

    protected void setScrollViewOnScrollListener() {
        mScrollView.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                if (getActivity() instanceof ScrollTabHolder) {
                    ((ScrollTabHolder) getActivity()).onScrollViewScroll(who, l, t, oldl, oldt, mPosition);
                }
            }
        });
    }
}
