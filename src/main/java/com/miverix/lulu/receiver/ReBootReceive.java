/*
 * Starts IMService for any broadcast this receiver gets, since onReceive ignores the intent's
 * action and extras.
 */
package com.miverix.lulu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yl.imsdk.service.IMService;

/**
 * 收到广播时启动IM长链接服务。
 */
public class ReBootReceive extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        startIMService(context);

    }

    public void startIMService(Context context) {
        // Explicit class intent, so only IMService is targeted.
        Intent intentService = new Intent();
        intentService.setClass(context, IMService.class);
        context.startService(intentService);
    }
}
