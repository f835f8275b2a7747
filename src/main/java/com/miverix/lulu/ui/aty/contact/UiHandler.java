package com.miverix.lulu.ui.aty.contact;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Redraws ChatActivity's message list on the UI thread and goes to the last message.
 */
class UiHandler extends Handler {

    private final ChatActivity activity;

    UiHandler(ChatActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.messageAdapter != null) {
            activity.messageAdapter.refresh();
            activity.messageList.setSelection(activity.messageList.getCount() - 1);
        }
    }
}
