package com.miverix.lulu.ui.frg;

import android.os.Handler;
import android.os.Message;

import com.miverix.lulu.utils.UserManager;

/**
 * MyFragment's handler: a message shows the stored member in the header again.
 */
class NeedFlushReceiver extends Handler {

    private final MyFragment fragment;

    NeedFlushReceiver(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (fragment.getView() != null) {
            fragment.showMember(UserManager.getInstance().getMember(fragment.context));
        }
    }
}
