package com.yl.lib.widget.wheelcity;

/**
 * Same contract as the timepicker listener, but bound to this package's WheelView.
 */
public interface OnWheelChangedListener
{
    /**
     * Callback method to be invoked when current item changed
     *
     * @param wheel wheel view whose value was changed
     * @param oldValue old wheel value
     * @param newValue new wheel value
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
