/*
 * Lists every conversation holding at least one message and opens a chat screen for the tapped
 * one. onResume rebuilds the list each time the tab returns, so chats begun or filled elsewhere
 * show up. onItemClick treats a conversation as a group chat when the group manager knows its name
 * as a group id.
 */
package com.miverix.lulu.ui.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroupManager;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.FloatChatAllHistoryAdapter;
import com.miverix.lulu.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The message tab of the hall: the chats that hold messages; a row opens its ChatActivity (a group
 * chat where the chat's name is a group id).
 */
public class MessageFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	private ListView listView;

	public MessageFragment() {
		super(R.layout.fragment_message_list);
	}

	@Override
	protected void initView(View view) {
		listView = (ListView) view.findViewById(R.id.list);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		List<EMConversation> conversations = new ArrayList<EMConversation>();
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
			// Conversations with no messages are left out, so opening a chat and sending nothing
			// adds no row.
			if (conversation.getMsgCount() != 0) {
				conversations.add(conversation);
			}
		}
		// A fresh adapter on each resume; rows follow the order of the conversation map's values.
		listView.setAdapter(new FloatChatAllHistoryAdapter(getActivity(), R.layout.view_floating_row_chat_history, conversations));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String username = ((EMConversation) parent.getItemAtPosition(position)).getUserName();
		Intent intent = new Intent(getActivity(), ChatActivity.class);
		// A name the group manager does not know opens as a one-to-one chat: only "userId" is set,
		// and ChatActivity's chatType falls back to 1.
		if (EMGroupManager.getInstance().getGroup(username) != null) {
			intent.putExtra("chatType", 2);
			intent.putExtra("groupId", username);
		} else {
			intent.putExtra("userId", username);
		}
		startActivity(intent);
	}
}
