/*
 * Supplies text items, their count and maximum length to adapter-based wheels.
 */
package com.yl.lib.widget.wheelcity.adapters;

public interface WheelAdapter
{
	public String getItem(int index);

	public int getItemsCount();

	public int getMaximumLength();
}
