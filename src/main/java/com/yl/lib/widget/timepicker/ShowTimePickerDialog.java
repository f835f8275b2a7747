/*
 * Shows a date picker dialog built from the timepicker layout, with its wheels driven by a
 * WheelMain. The starting date passes through static fields, which getInstance sets and showDialog
 * reads, falling back to today when the year is zero. Building an instance displays the dialog at
 * once, and pressing the confirm button hands the WheelMain to the GetTimePicker callback.
 */
package com.yl.lib.widget.timepicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.yl.lib.R;
import com.yl.lib.widget.timepicker.wheelview.ScreenInfo;
import com.yl.lib.widget.timepicker.wheelview.WheelMain;

import java.util.Calendar;

public class ShowTimePickerDialog {
	private LayoutInflater inflater;
	private GetTimePicker timePicker;
	private View view;
	private WheelMain wheelMain;
	private ScreenInfo screenInfo;// 手机屏幕信息
	/**
	 * Shared by every instance, so a date set here carries into later dialogs unless it is
	 * overwritten.
	 */
	public static int month1 = 0;
	public static int day1 = 0;
	public static int year1 = 0;
	private Context context;
	private MyAlertDialog mDialog;

	/**
	 * The fields are assigned before construction because the constructor calls showDialog, which
	 * reads them.
	 */
	public static ShowTimePickerDialog getInstance(Context context,
			GetTimePicker timePicker, int _year, int _month, int _day) {
		year1 = _year;
		month1 = _month;
		day1 = _day;
		return new ShowTimePickerDialog(context, timePicker);
	}

	/**
	 * Its onClick is empty, so the cancel button runs no code of its own here.
	 */
	class myClickListen implements View.OnClickListener {

		@Override
		public void onClick(View arg0) {

		}

	}

	@SuppressLint("InflateParams")
	public ShowTimePickerDialog(Context context, GetTimePicker timePicker) {
		this.context = context;
		this.timePicker = timePicker;
		inflater = LayoutInflater.from(context);
		view = inflater.inflate(R.layout.timepicker, null);
		// The context must be an Activity, or this cast throws ClassCastException.
		screenInfo = new ScreenInfo((Activity) context);
		wheelMain = new WheelMain(view, 1960, 2050);
		showDialog();
	}

	// 显示对话框
	public void showDialog() {

		wheelMain.screenheight = screenInfo.getHeight();
		// A zero year means no date was given, so today's date is used; Calendar.MONTH is
		// zero-based, so January is 0.
		if (year1 == 0) {
			year1 = Calendar.getInstance().get(Calendar.YEAR);
			month1 = Calendar.getInstance().get(Calendar.MONTH);
			day1 = Calendar.getInstance().get(Calendar.DATE);
		}
		wheelMain.initDateTimePicker(year1, month1, day1);
		myClickListen shock = new myClickListen();
		mDialog = new MyAlertDialog(context).builder().setView(view)
				.setNegativeButton("取消", shock);
		mDialog.setPositiveButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The callback reads the chosen date from the wheels itself rather than receiving
				// plain numbers.
				timePicker.getTimer(wheelMain);
			}
		}, wheelMain);
		mDialog.show();
	}

}
