package com.yl.lib.widget.wheelcity;

/**
 * Fires on a click rather than on a value change, and passes the clicked item's index.
 */
public interface OnWheelClickedListener
{
    /**
     * Callback method to be invoked when current item clicked
     * @param wheel the wheel view
     * @param itemIndex the index of clicked item
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
