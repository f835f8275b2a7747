package com.miverix.lulu.ui.aty.my.seting;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Shows on AboutActivity's bar how far its page has loaded (the message code, 0 to 100); the bar
 * goes once the page is in.
 */
class AboutHandler extends Handler {

    private final AboutActivity activity;

    AboutHandler(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.myProgress.setProgress(msg.what);
        activity.myProgress.setVisibility(msg.what >= 100 ? View.GONE : View.VISIBLE);
    }
}
