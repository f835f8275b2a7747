/*
 * Base activity that keeps one header in step with the pages of mViewPager. Pages report their
 * scrolling with their page index, and only reports from the page currently shown become a scrollY
 * passed to the subclass's scrollHeader. While the pager is swiped, the listener from
 * getViewPagerChangeListener asks the incoming page to scroll so its content sits under the
 * header's visible part. Subclasses fill the fields and adapter through initValues and
 * setupAdapter.
 */
package com.miverix.lulu.view.widget.parallaxviewpager;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.miverix.lulu.view.base.AbsUpdateActivity;

/**
 * A header over a pager of scrolling pages: the page on screen moves the header (scrollHeader),
 * and on a page change the new page is scrolled to match the header's position.
 */
public abstract class ParallaxViewPagerBaseActivity extends AbsUpdateActivity implements ScrollTabHolder {

    protected ViewPager mViewPager;
    protected View mHeader;
    protected ParallaxFragmentPagerAdapter mAdapter;
    protected int mNumFragments;
    protected int mHeaderHeight;
    protected int mMinHeaderHeight;
    protected int mMinHeaderTranslation;

    protected abstract void initValues();

    protected abstract void scrollHeader(int scrollY);

    protected abstract void setupAdapter();

    protected ViewPager.OnPageChangeListener getViewPagerChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // A positive pixel offset means the page to the right is coming into view;
                // otherwise the current page is the target.
                int next = positionOffsetPixels > 0 ? position + 1 : position;
                // On the last page there is no next page to adjust.
                if (mAdapter != null && next < mAdapter.getCount()) {
                    Object page = mAdapter.getItem(next);
                    // The visible header height is height plus translation: a 300 px header
                    // translated by -120 gives 180.
                    if (page instanceof ScrollTabHolder) {
                        ((ScrollTabHolder) page).adjustScroll(
                                (int) (mHeader.getHeight() + mHeader.getTranslationY()), mHeaderHeight);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
    }

    @Override
    public void adjustScroll(int scrollHeight, int headerHeight) {
    }

    @Override
    public void onListViewScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
        if (mViewPager.getCurrentItem() == pagePosition) {
            View first = view.getChildAt(0);
            // An empty list has no row to measure.
            if (first == null) {
                return;
            }
            // Row 0 is the placeholder: while it is on top, scrollY is how far it has scrolled up;
            // past it, mHeaderHeight is added, so a top row at -40 gives 40 + mHeaderHeight.
            int scrollY = -first.getTop() + (firstVisibleItem >= 1 ? mHeaderHeight : 0);
            scrollHeader(scrollY);
        }
    }

    @Override
    public void onScrollViewScroll(ScrollView view, int x, int y, int oldX, int oldY, int pagePosition) {
        if (mViewPager.getCurrentItem() == pagePosition) {
            scrollHeader(y);
        }
    }
}
