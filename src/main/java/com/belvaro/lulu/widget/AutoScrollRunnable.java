package com.belvaro.lulu.widget;

/**
 * Moves a LoopViewPager on to its next page every five seconds until it is paused.
 */
class AutoScrollRunnable implements Runnable {

    private static final long INTERVAL_MS = 5000;

    private final LoopViewPager pager;

    AutoScrollRunnable(LoopViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        if (pager.paused || pager.loopAdapter == null || pager.loopAdapter.getRealCount() == 0) {
            return;
        }
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        pager.handler.postDelayed(this, INTERVAL_MS);
    }
}
