package com.yl.lib.widget.timepicker.wheelview;

import android.view.View;

import com.yl.lib.R;

import java.util.Calendar;

/**
 * The year, month and day wheels of the date picker layout. Months are given zero-based, as
 * Calendar has them; the day wheel follows the length of the chosen month.
 */
public class WheelMain {

    /** The screen height, set by the dialog that shows the wheels. */
    public int screenheight;

    private final WheelView mYear;
    private final WheelView mMonth;
    private final WheelView mDay;
    private final int mStartYear;
    private final int mEndYear;

    public WheelMain(View view, int startYear, int endYear) {
        mYear = (WheelView) view.findViewById(R.id.year);
        mMonth = (WheelView) view.findViewById(R.id.month);
        mDay = (WheelView) view.findViewById(R.id.day);
        mStartYear = startYear;
        mEndYear = endYear;
    }

    public void initDateTimePicker(int year, int month, int day) {
        mYear.setAdapter(new NumericWheelAdapter(mStartYear, mEndYear, "%d"));
        mYear.setCurrentItem(Math.max(0, Math.min(year, mEndYear) - mStartYear));
        mMonth.setAdapter(new NumericWheelAdapter(1, 12, "%02d"));
        mMonth.setCurrentItem(month);
        updateDays();
        mDay.setCurrentItem(Math.min(day, mDay.getMaxValue() + 1) - 1);
        OnWheelChangedListener listener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        mYear.addChangingListener(listener);
        mMonth.addChangingListener(listener);
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mStartYear + mYear.getCurrentItem(), mMonth.getCurrentItem(), 1);
        mDay.setAdapter(new NumericWheelAdapter(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d"));
    }

    /** The chosen date as yyyy-MM-dd. */
    public String getTime() {
        return (mStartYear + mYear.getCurrentItem()) + "-"
                + String.format("%02d", mMonth.getCurrentItem() + 1) + "-"
                + String.format("%02d", mDay.getCurrentItem() + 1);
    }
}
