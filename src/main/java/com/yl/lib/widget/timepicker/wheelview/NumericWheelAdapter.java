/*
 * Supplies a wheel with the whole numbers from a minimum to a maximum, both included, each turned
 * into text by a format string; item i is minValue + i.
 */
package com.yl.lib.widget.timepicker.wheelview;

/**
 * The numbers from minValue to maxValue, each written with format (e.g. "%02d").
 */
public class NumericWheelAdapter implements WheelAdapter {

    private final int mMinValue;
    private final int mMaxValue;
    private final String mFormat;

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        mMinValue = minValue;
        mMaxValue = maxValue;
        mFormat = format;
    }

    @Override
    public String getItem(int index) {
        return String.format(mFormat, mMinValue + index);
    }

    @Override
    public int getItemsCount() {
        return mMaxValue - mMinValue + 1;
    }

    @Override
    public int getMaximumLength() {
        // Measures only the first and last items; with "%02d" over 1 to 31 both are two characters
        // wide, so the result is 2.
        return Math.max(getItem(0).length(), getItem(getItemsCount() - 1).length());
    }
}
