/*
 * Builds a ChatActivity intent from the tapped conversation: its user name is passed as the group
 * id, and the group's name and icon are read from extras on its last message.
 */
package com.miverix.lulu.ui.aty.group;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.miverix.lulu.ui.aty.contact.ChatActivity;
import com.miverix.lulu.ui.utils.MessageExtras;

/**
 * A chat of MsgHelperActivity's list opens the group chat.
 */
class ConversationClickListener implements AdapterView.OnItemClickListener {

    private final MsgHelperActivity activity;

    ConversationClickListener(MsgHelperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EMConversation conversation = activity.conversationAdapter.getItem(position);
        EMMessage last = conversation.getLastMessage();
        Intent intent = new Intent(activity, ChatActivity.class);
        // The value 2 is passed to ChatActivity as it stands.
        intent.putExtra("chatType", 2);
        intent.putExtra("groupId", conversation.getUserName());
        // A conversation with no messages yet has no last message, so the nick and photo extras
        // are left out rather than read from null.
        if (last != null) {
            intent.putExtra("userNick", MessageExtras.getExtra(last, MessageExtras.GROUP_NAME_KEY));
            intent.putExtra("userPhoto", MessageExtras.getExtra(last, MessageExtras.GROUP_ICON_KEY));
        }
        activity.startActivity(intent);
    }
}
