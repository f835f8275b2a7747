package com.miverix.lulu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.miverix.lulu.services.FloatWindowService;

/**
 * The float window's minute alarm: each firing gives FloatWindowService a "TICK" command.
 */
public class TickAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, FloatWindowService.class).putExtra("CMD", "TICK"));
    }
}
