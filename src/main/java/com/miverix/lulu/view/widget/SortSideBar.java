/*
 * Draws the 27 entries of LETTERS top to bottom, each in an equal slice of the view's height, and
 * maps a touch's y position to one of those slices. While the finger is down, each move into a new
 * slice calls the listener with that letter and shows it in the optional TextView. Lifting or
 * cancelling hides that TextView and clears the highlight. The choose field carries the
 * highlighted slice between touch events, and onDraw paints that slice in a different color.
 */
package com.miverix.lulu.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 通讯录右侧的字母索引条：按下/滑动时回调所在字母，并在 TextView 中放大显示
 */
public class SortSideBar extends View {

    /**
     * 触摸字母改变的回调
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener listener;
    private TextView mTextDialog;
    /**
     * Index into LETTERS of the slice under the finger, or -1 when none is touched.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SortSideBar(Context context) {
        super(context);
    }

    public SortSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView textDialog) {
        this.mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division: a 550 px bar gives 20 px per letter, and the 10 px left over stay
        // blank at the bottom.
        int singleHeight = height / LETTERS.length;
        // 70% of a slice, but never below 10 px.
        paint.setTextSize(Math.max(10, singleHeight * 0.7f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.BLUE : Color.DKGRAY);
            float x = width / 2f - paint.measureText(LETTERS[i]) / 2;
            // The text baseline sits at the bottom of slice i.
            float y = singleHeight * (i + 1);
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Maps y to a slice: y = 300 on a 540 px bar gives 300 / 540 * 27 = 15, which is "P".
        // Touches above or below the view give indexes outside 0..26, which the range check below
        // ignores.
        int c = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
        } else if (c != choose && c >= 0 && c < LETTERS.length) {
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[c]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(LETTERS[c]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
            // Recording the slice after the callbacks means each letter is reported once on
            // entering it, not on every move inside it.
            choose = c;
        }
        invalidate();
        // Returning true for every event keeps the whole gesture with this view.
        return true;
    }
}
