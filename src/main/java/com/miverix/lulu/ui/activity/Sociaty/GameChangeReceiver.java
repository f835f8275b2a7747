package com.miverix.lulu.ui.activity.Sociaty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A change to the guild's games sent as a broadcast: the list is loaded again.
 */
class GameChangeReceiver extends BroadcastReceiver {

    private final SociatyGameDownloadActivity activity;

    GameChangeReceiver(SociatyGameDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.onPullDownRefresh();
    }
}
