package com.miverix.lulu.ui.aty.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

/**
 * A new chat message ("msgid", "from"): one of ChatActivity's chat (from its user, or to its
 * group) is shown at the end of the list and the broadcast goes no further; another chat's is
 * left to the other receivers, after the new-message alert.
 */
class MessageReceiver extends BroadcastReceiver {

    private final ChatActivity activity;

    MessageReceiver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String msgId = intent.getStringExtra("msgid");
        String from = intent.getStringExtra("from");
        EMMessage message = EMChatManager.getInstance().getMessage(msgId);
        String chatId = from;
        if (message != null && message.getChatType() == EMMessage.ChatType.GroupChat) {
            chatId = message.getTo();
        }
        if (chatId == null || !chatId.equals(activity.getTargetId())) {
            if (message != null) {
                activity.notifyNewMessage(message);
            }
            return;
        }
        if (isOrderedBroadcast()) {
            abortBroadcast();
        }
        activity.messageAdapter.refresh();
        activity.messageList.setSelection(activity.messageList.getCount() - 1);
    }
}
