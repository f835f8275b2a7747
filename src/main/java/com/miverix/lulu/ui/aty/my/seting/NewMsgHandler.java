package com.miverix.lulu.ui.aty.my.seting;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Shows NewMsgCallActivity's sound and vibration switches while new-message alerts are on
 * (message code 0) and hides them while they are off (1).
 */
class NewMsgHandler extends Handler {

    private final NewMsgCallActivity activity;

    NewMsgHandler(NewMsgCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.ll.setVisibility(msg.what == 0 ? View.VISIBLE : View.GONE);
    }
}
