/*
 * Runs on the main looper, so each message sets the microphone image's drawable level from
 * msg.what on the UI thread; a null microphone image makes the message a no-op.
 */
package com.miverix.lulu.ui.aty.contact;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The recorder's loudness (0-13, the message's what) shown on ChatActivity's microphone.
 */
class RecorderHandler extends Handler {

    private final ChatActivity activity;

    RecorderHandler(ChatActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.micImage != null) {
            activity.micImage.setImageLevel(msg.what);
        }
    }
}
