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
 * The A-Z and # index down the side of a sorted list. Touching a letter reports it to the
 * listener and shows it in the centre dialog TextView while the finger is down.
 */
public class SortSideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener listener;
    private TextView mTextDialog;
    private int choose = -1;
    private final Paint paint = new Paint();

    public SortSideBar(Context context) {
        this(context, null);
    }

    public SortSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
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
        int singleHeight = height / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.BLUE : Color.GRAY);
            float x = width / 2f - paint.measureText(LETTERS[i]) / 2f;
            float y = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int c = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP) {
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
            choose = c;
        }
        invalidate();
        return true;
    }
}
