package com.miverix.lulu.widget.scrollerpicker;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.Locale;

/**
 * A pop-up to pick a birthday: a date picker set to date (yyyy-MM-dd) when it is one, and a button
 * that puts the picked day into date and calls the listener.
 */
public class SelectBirthday extends PopupWindow {

	/** The picked day, yyyy-MM-dd. */
	public String date;
	private final DatePicker picker;

	public SelectBirthday(Activity activity, final View.OnClickListener listener) {
		super(activity);
		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundColor(0xFFFFFFFF);
		picker = new DatePicker(activity);
		content.addView(picker);
		Button ok = new Button(activity);
		ok.setText(android.R.string.ok);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				date = String.format(Locale.CHINA, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1,
						picker.getDayOfMonth());
				dismiss();
				listener.onClick(v);
			}
		});
		content.addView(ok);
		setContentView(content);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0));
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		if (date != null && date.matches("\\d{4}-\\d{2}-\\d{2}")) {
			String[] parts = date.split("-");
			picker.updateDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
		}
		super.showAtLocation(parent, gravity, x, y);
	}
}
