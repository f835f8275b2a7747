/*
 * Notified when a time wheel's selected index changes.
 */
package com.yl.lib.widget.timepicker.wheelview;

public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
