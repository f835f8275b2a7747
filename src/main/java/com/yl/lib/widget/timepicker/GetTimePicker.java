/*
 * Callback that receives the date wheels when a picker is confirmed.
 */
package com.yl.lib.widget.timepicker;

import com.yl.lib.widget.timepicker.wheelview.WheelMain;

/**
 *
 * GetTimePicker.java: 获取时间
 */
public interface GetTimePicker {

	void getTimer(WheelMain wmain);
}
