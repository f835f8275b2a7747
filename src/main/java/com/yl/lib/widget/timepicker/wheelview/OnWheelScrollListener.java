/*
 * Notified when a time wheel starts and stops scrolling.
 */
package com.yl.lib.widget.timepicker.wheelview;

public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
