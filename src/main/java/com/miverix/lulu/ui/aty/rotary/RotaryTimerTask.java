package com.miverix.lulu.ui.aty.rotary;

import java.util.TimerTask;

/**
 * Ticks every PERIOD ms on the timer's thread; RotaryHandler scrolls the prize list on the main
 * thread.
 */
class RotaryTimerTask extends TimerTask {

    static final long PERIOD = 3000;

    private final RotaryTableActivity activity;

    RotaryTimerTask(RotaryTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(0);
    }
}
