package com.miverix.lulu.ui.activity.user;

import android.os.Handler;
import android.os.Message;

/**
 * Shows in the limit label how many characters the signature has (the message's what).
 */
class SignLimitHandler extends Handler {

    private final UpdateSignActivity activity;

    SignLimitHandler(UpdateSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.limitText.setText(String.valueOf(msg.what));
    }
}
