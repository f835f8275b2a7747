package com.belvaro.lulu.widget;

/**
 * Told the real position of the page a LoopViewPager settled on.
 */
public interface OnPagerSelectedListener {
    void onPagerSelected(int position);
}
