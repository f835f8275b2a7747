package com.miverix.lulu.ui.activity.guild;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the guild's join verification (message what: 1 on, else off) on the switch.
 */
class VerifyStateHandler extends Handler {

    private final SociatyEditActivity activity;

    VerifyStateHandler(SociatyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.verifySwitch.setChecked(msg.what == 1);
    }
}
