/*
 * Extends the tab strip with three additions: an extra page-change listener that receives each
 * pager event after the strip has updated its own selection, an optional bottom view shown only
 * while page 0 is selected, and a starting page applied when the pager is attached. setPostion
 * must be called before setViewPager for the starting page to take effect.
 */
package com.miverix.lulu.view.widget.parallaxviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.miverix.lulu.view.widget.PagerSlidingTabStrip;

/**
 * The tab strip of the parallax pager: passes page changes on to the activity's listener, starts
 * on the given tab, and shows the bottom bar only on the first tab.
 */
public class SlidingTabLayout extends PagerSlidingTabStrip {

    /**
     * Receives each event passed on by the overrides below.
     */
    private ViewPager.OnPageChangeListener mListener;
    private LinearLayout mBottomView;
    private int mPosition;

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    public void setmBottomView(LinearLayout bottomView) {
        mBottomView = bottomView;
    }

    public void setPostion(int position) {
        mPosition = position;
    }

    @Override
    public void setViewPager(ViewPager pager) {
        super.setViewPager(pager);
        // Only positions 1 to count - 1 are applied; 0 or an out-of-range value leaves the pager
        // on its current page.
        if (mPosition > 0 && pager.getAdapter() != null && mPosition < pager.getAdapter().getCount()) {
            pager.setCurrentItem(mPosition);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Super runs first, so the tab highlight is updated before the bottom view and the
        // listener react.
        super.onPageSelected(position);
        if (mBottomView != null) {
            // GONE rather than INVISIBLE, so the bottom view gives up its space on the other
            // pages.
            mBottomView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        }
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
