/*
 * Opens the screen for a tapped row of MessageFragment's list, choosing the screen from the
 * conversation's username. The reserved names "system_message", "friend_message", "group_help" and
 * "ball_tip" go to fixed screens, and any other name opens a chat. The chat's title and photo are
 * read from the extras of the conversation's last message.
 */
package com.miverix.lulu.ui.frg;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.miverix.lulu.ui.activity.message.SystemMsgActivity;
import com.miverix.lulu.ui.activity.user.VoiceBallSetting;
import com.miverix.lulu.ui.aty.contact.ChatActivity;
import com.miverix.lulu.ui.aty.group.MsgHelperActivity;
import com.miverix.lulu.ui.utils.MessageExtras;

/**
 * A row of MessageFragment's list tapped: the system or friend messages (version C's
 * SystemMsgActivity, the kept copy of B's NewFriendsMsgActivity), the group helper, the voice
 * ball's settings, or the chat (a group's under its name, unknownGroup where it has none).
 */
class ConversationClickListener implements AdapterView.OnItemClickListener {

    private final MessageFragment fragment;
    /**
     * The title used for a group chat when its last message gives no group name.
     */
    private final String unknownGroup;

    ConversationClickListener(MessageFragment fragment, String unknownGroup) {
        this.fragment = fragment;
        this.unknownGroup = unknownGroup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EMConversation conversation = (EMConversation) parent.getItemAtPosition(position);
        // Positions with no conversation behind them do nothing.
        if (conversation == null) {
            return;
        }
        String username = conversation.getUserName();
        EMMessage last = conversation.getLastMessage();
        Intent intent;
        if (username.equals("system_message") || username.equals("friend_message")) {
            intent = new Intent(fragment.context, SystemMsgActivity.class);
            // The flag is true for "system_message" and false for "friend_message", so one screen
            // serves both.
            intent.putExtra(SystemMsgActivity.EXTRA_IS_SYSTEM, username.equals("system_message"));
        } else if (username.equals("group_help")) {
            intent = new Intent(fragment.context, MsgHelperActivity.class);
        } else if (username.equals("ball_tip")) {
            intent = new Intent(fragment.context, VoiceBallSetting.class);
        } else if (conversation.isGroup()) {
            // With no last message the name is empty, and the title then falls back to
            // unknownGroup.
            String groupName = last == null ? "" : MessageExtras.getExtra(last, "gname");
            intent = new Intent(fragment.context, ChatActivity.class);
            // Chat type 2 marks a group chat; the group id is the conversation's username.
            intent.putExtra("chatType", 2);
            intent.putExtra("groupId", username);
            intent.putExtra("userNick", TextUtils.isEmpty(groupName) ? unknownGroup : groupName);
            intent.putExtra("userPhoto", last == null ? "" : MessageExtras.getExtra(last, "gicon"));
        } else {
            // The user "0000" keeps its name under the "name" extra and everyone else under
            // "uname"; an empty result shows the raw username instead.
            String name = last == null ? "" : MessageExtras.getExtra(last, username.equals("0000") ? "name" : "uname");
            intent = ChatActivity.newIntent(fragment.context, username, TextUtils.isEmpty(name) ? username : name,
                    username);
            intent.putExtra("userPhoto", last == null ? "" : MessageExtras.getExtra(last, "uicon"));
        }
        fragment.startActivity(intent);
    }
}
