/*
 * Shows each recent conversation as a name and a preview. A group with the conversation's user
 * name takes precedence, then the contact's nick, then the bare user name. The preview comes from
 * MessageTextFormatter.
 */
package com.miverix.lulu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.entities.User;
import com.miverix.lulu.im.MessageTextFormatter;

import java.util.List;

/**
 * Rows of recent chats: the group's name or the contact's nick (else the chat user name) and the
 * text of the last message.
 */
public class FloatChatAllHistoryAdapter extends ArrayAdapter<EMConversation> {

	public FloatChatAllHistoryAdapter(Context context, int resource, List<EMConversation> objects) {
		super(context, resource, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are inflated only when no recycled view is passed in.
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_floating_row_chat_history, parent, false);
		}
		EMConversation conversation = getItem(position);
		String username = conversation.getUserName();
		String name = username;
		EMGroup group = EMGroupManager.getInstance().getGroup(username);
		User user = LuluApplication.getInstance().getContactList().get(username);
		// The group lookup is checked first, so a group's name wins even when a contact shares the
		// same id.
		if (group != null) {
			name = group.getGroupName();
		} else if (user != null && user.getNick() != null) {
			name = user.getNick();
		}
		((TextView) convertView.findViewById(R.id.name)).setText(name);
		EMMessage last = conversation.getLastMessage();
		((TextView) convertView.findViewById(R.id.message)).setText(
				last == null ? "" : MessageTextFormatter.format(last, getContext()));
		return convertView;
	}
}
