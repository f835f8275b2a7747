package com.miverix.lulu.ui.aty.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

/**
 * A read receipt ("msgid", "from") for a message of ChatActivity's chat: the message is marked
 * read by the other side and the list redrawn.
 */
class AckReceiver extends BroadcastReceiver {

    private final ChatActivity activity;

    AckReceiver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (isOrderedBroadcast()) {
            abortBroadcast();
        }
        String msgId = intent.getStringExtra("msgid");
        String from = intent.getStringExtra("from");
        if (from == null || !from.equals(activity.getTargetId())) {
            return;
        }
        EMMessage message = EMChatManager.getInstance().getConversation(from).getMessage(msgId);
        if (message != null) {
            message.isAcked = true;
            activity.messageAdapter.notifyDataSetChanged();
        }
    }
}
