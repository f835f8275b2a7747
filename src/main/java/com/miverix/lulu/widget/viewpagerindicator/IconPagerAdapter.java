package com.miverix.lulu.widget.viewpagerindicator;

/**
 * This interface is the contract for what the ViewPagerIndicator needs from an
 * Adapter in order to show tab icons instead of text labels.
 */
public interface IconPagerAdapter {
    /**
     * Get icon representing the page at {@code index} in the adapter.
     */
    int getIconResId(int index);

    // From PagerAdapter
    int getCount();
}
