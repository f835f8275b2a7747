package com.miverix.lulu.ui.frg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The member's profile changed (the broadcast "1"): MyFragment's header is shown again, through
 * its handler.
 */
class BirthClickListener extends BroadcastReceiver {

    private final MyFragment fragment;

    BirthClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.handler.sendEmptyMessage(0);
    }
}
