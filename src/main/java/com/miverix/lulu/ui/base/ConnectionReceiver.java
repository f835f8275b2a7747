package com.miverix.lulu.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Shows a started screen's dialog when the chat connection reports that the account was removed
 * or signed in on another device.
 */
class ConnectionReceiver extends BroadcastReceiver {

    private final BaseActivity activity;

    ConnectionReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action.onCurrentAccountRemoved".equals(intent.getAction())) {
            activity.isCurrentAccountRemoved = true;
            activity.showAccountRemovedDialog();
        } else if ("action.onConnectionConflict".equals(intent.getAction())) {
            activity.showConflictDialog();
        }
    }
}
