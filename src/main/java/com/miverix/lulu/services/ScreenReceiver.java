package com.miverix.lulu.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The float window ticks while the screen is on; a "float_msg_cnt" broadcast brings its unread
 * count ("count") to the ball's badge.
 */
public class ScreenReceiver extends BroadcastReceiver {

    private final FloatWindowService service;

    public ScreenReceiver(FloatWindowService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            service.stopTick();
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
            service.startTick();
        } else if ("float_msg_cnt".equals(action)) {
            service.mainHandler.obtainMessage(0, intent.getIntExtra("count", 0), 0).sendToTarget();
        }
    }
}
