package com.miverix.lulu.services;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Brings the unread message count (arg1) to the float ball's badge on the main thread.
 */
public class MainHandler extends Handler {

    private final FloatWindowService service;

    public MainHandler(FloatWindowService service) {
        super(Looper.getMainLooper());
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        service.updateMessageBadge(msg.arg1);
    }
}
