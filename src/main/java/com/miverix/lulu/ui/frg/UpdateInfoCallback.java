package com.miverix.lulu.ui.frg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The member's photo or profile changed ("newPhoto", "needFlush"): MyInfoFragment1 shows the
 * member and asks for the profile again.
 */
class UpdateInfoCallback extends BroadcastReceiver {

    private final MyInfoFragment1 fragment;

    UpdateInfoCallback(MyInfoFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.showMemberInfo();
        fragment.loadProfile();
    }
}
