package com.miverix.lulu.ui.aty.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A friend was deleted elsewhere ("del"): ContactActivity loads its friends again.
 */
class SexClickListener extends BroadcastReceiver {

    private final ContactActivity activity;

    SexClickListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.loadFriends();
    }
}
