/*
 * Supplies text items, their count and maximum length to a time wheel.
 */
package com.yl.lib.widget.timepicker.wheelview;

public interface WheelAdapter {
	String getItem(int index);
	int getItemsCount();
	int getMaximumLength();
}
