package com.belvaro.lulu.widget;

import android.support.v4.view.ViewPager;

/**
 * The LoopViewPager's own page listener: reports real positions to the listeners the pager was
 * given, and once a scroll comes to rest on one of the two copy pages, jumps without animation to
 * the real page it copies.
 */
class InternalPageChangeListener implements ViewPager.OnPageChangeListener {

    private final LoopViewPager pager;
    private int lastReported = -1;

    InternalPageChangeListener(LoopViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int position) {
        if (pager.loopAdapter == null) {
            return;
        }
        int real = pager.loopAdapter.toRealPosition(position);
        if (real == lastReported) {
            return;
        }
        lastReported = real;
        if (pager.pageListener != null) {
            pager.pageListener.onPageSelected(real);
        }
        if (pager.pagerSelectedListener != null) {
            pager.pagerSelectedListener.onPagerSelected(real);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pager.pageListener != null && pager.loopAdapter != null) {
            pager.pageListener.onPageScrolled(pager.loopAdapter.toRealPosition(position), positionOffset,
                    positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && pager.loopAdapter != null) {
            int inner = LoopViewPager.getRawCurrentItem(pager);
            int last = pager.loopAdapter.getCount() - 1;
            if (inner == 0 || inner == last) {
                pager.setCurrentItem(pager.loopAdapter.toRealPosition(inner), false);
            }
        }
        if (pager.pageListener != null) {
            pager.pageListener.onPageScrollStateChanged(state);
        }
    }
}
