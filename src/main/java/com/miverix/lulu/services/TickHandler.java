package com.miverix.lulu.services;

import android.os.Handler;
import android.os.Message;

/**
 * The float window's tick (message 9999, sent on each start command, which the minute alarm
 * gives): checks which app is in front, showing the ball over a game, and lets the alarm's wake
 * lock go.
 */
public class TickHandler extends Handler {

    private final FloatWindowService service;

    public TickHandler(FloatWindowService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 9999) {
            service.checkForegroundApp();
            service.releaseWakeLock();
        }
    }
}
