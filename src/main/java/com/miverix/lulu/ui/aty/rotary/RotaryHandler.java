package com.miverix.lulu.ui.aty.rotary;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * On each tick of RotaryTimerTask the prize list scrolls one row on, back to the top after the
 * last; once the screen is closed the ticks stop.
 */
class RotaryHandler extends Handler {

    private final RotaryTableActivity activity;
    private int position;

    RotaryHandler(RotaryTableActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.isFinishing() || activity.mSampleView == null) {
            activity.timerTask.cancel();
            return;
        }
        int count = activity.adapter == null ? 0 : activity.adapter.getCount();
        if (count < 2) {
            return;
        }
        position = (position + 1) % count;
        activity.mSampleView.smoothScrollToPosition(position);
    }
}
