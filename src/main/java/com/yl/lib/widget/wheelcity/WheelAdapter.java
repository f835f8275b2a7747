/*
 * Supplies text items, their count and maximum length to a city wheel.
 */
package com.yl.lib.widget.wheelcity;

public interface WheelAdapter
{
	public String getItem(int index);

	public int getItemsCount();

	public int getMaximumLength();
}
