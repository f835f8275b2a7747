/*
 * Fixes the month at construction from today's year and month, the weekday of the 1st and the
 * month's length, and reduces the sign-in times to day numbers of that month. onDraw lays the days
 * into a 7-column grid below the weekday-name row; onTouchEvent inverts the same cell arithmetic
 * to map a tap back to a day.
 */
package com.yl.lib.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.yl.lib.R;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The current month as a grid of days under the weekday names, with the days that hold one of the
 * given sign-in times (seconds) marked. Tapping a day reports it to the listener.
 */
public class CalendarCard extends View {

    public interface OnCellClickListener {
        void clickDate(CustomDate date);

        void changeDate(CustomDate date);
    }

    private static final int COLUMNS = 7;
    private static final int ROWS = 7; // weekday names + up to six weeks

    private final OnCellClickListener mListener;
    private final Set<Integer> mSignedDays = new HashSet<Integer>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String[] mWeekNames;
    private final int mYear;
    private final int mMonth;
    private final int mFirstWeekday;
    private final int mDaysInMonth;

    public CalendarCard(Context context, OnCellClickListener listener, List<Integer> signTimes) {
        super(context);
        mListener = listener;
        Calendar today = Calendar.getInstance();
        mYear = today.get(Calendar.YEAR);
        mMonth = today.get(Calendar.MONTH);
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(mYear, mMonth, 1);
        // Offset of the 1st from Sunday, 0 to 6: a month starting on Wednesday gives 4 - 1 = 3, so
        // day 1 sits in the fourth column.
        mFirstWeekday = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        mDaysInMonth = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar day = Calendar.getInstance();
        for (Integer seconds : signTimes) {
            // The long multiplier keeps seconds * 1000 from overflowing int; times outside this
            // month and year are dropped.
            day.setTimeInMillis(seconds * 1000L);
            if (day.get(Calendar.YEAR) == mYear && day.get(Calendar.MONTH) == mMonth) {
                mSignedDays.add(day.get(Calendar.DAY_OF_MONTH));
            }
        }
        mWeekNames = context.getResources().getStringArray(R.array.calendar_week_names);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(getResources().getColor(R.color.calendar_text));
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        mMarkPaint.setColor(getResources().getColor(R.color.calendar_signed));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is width * 7 / 7, giving square cells, unless the parent's height spec overrides
        // it through resolveSize.
        setMeasuredDimension(width, resolveSize(width * ROWS / COLUMNS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / (float) COLUMNS;
        float cellHeight = getHeight() / (float) ROWS;
        // Half of descent + ascent (ascent is negative) moves the baseline so each text is
        // vertically centred on the given y.
        float textOffset = (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        for (int i = 0; i < COLUMNS; i++) {
            canvas.drawText(mWeekNames[i], cellWidth * (i + 0.5f), cellHeight * 0.5f - textOffset, mTextPaint);
        }
        for (int d = 1; d <= mDaysInMonth; d++) {
            // Day d takes cell mFirstWeekday + d - 1; with offset 3, day 10 is cell 12: column 5,
            // week 1, drawn in grid row 2 since row 0 holds the weekday names (hence + 1.5).
            int cell = mFirstWeekday + d - 1;
            float cx = cellWidth * (cell % COLUMNS + 0.5f);
            float cy = cellHeight * (cell / COLUMNS + 1.5f);
            if (mSignedDays.contains(d)) {
                canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight) * 0.4f, mMarkPaint);
            }
            canvas.drawText(String.valueOf(d), cx, cy - textOffset, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mListener != null) {
            int column = (int) (event.getX() / (getWidth() / (float) COLUMNS));
            // Subtracting 1 skips the weekday-name row; a tap there gives row -1, which the check
            // below rejects.
            int row = (int) (event.getY() / (getHeight() / (float) ROWS)) - 1;
            // Inverts the drawing formula: column 5, row 1 with offset 3 gives 7 + 5 - 3 + 1 = 10.
            int d = row * COLUMNS + column - mFirstWeekday + 1;
            if (row >= 0 && d >= 1 && d <= mDaysInMonth) {
                // Calendar months run 0-11, CustomDate's 1-12.
                mListener.clickDate(new CustomDate(mYear, mMonth + 1, d));
            }
        }
        // Returning true for every event, ACTION_DOWN included, keeps the view receiving the
        // gesture, so ACTION_UP arrives.
        return true;
    }
}
