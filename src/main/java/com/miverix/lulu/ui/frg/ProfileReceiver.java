package com.miverix.lulu.ui.frg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The member's photo or profile changed ("newPhoto", "needFlush"): MyInfoFragment2 shows the
 * profile again.
 */
class ProfileReceiver extends BroadcastReceiver {

    private final MyInfoFragment2 fragment;

    ProfileReceiver(MyInfoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (fragment.getView() != null) {
            fragment.initView(fragment.getView());
        }
    }
}
