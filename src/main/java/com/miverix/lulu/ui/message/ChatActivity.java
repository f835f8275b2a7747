/*
 * Shows one chat's messages as "sender: text" rows and sends typed text into that chat. onCreate
 * reads the peer id from the intent (the group id when chatType is 2, the user id otherwise),
 * picks a title, looks up the conversation for that id and fills the list. onClick builds a text
 * message, adds it to the conversation, sends it and redraws the list from the conversation.
 * activityInstance is set in onCreate and cleared in onDestroy only while it still points at this
 * screen.
 */
package com.miverix.lulu.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.miverix.lulu.R;
import com.miverix.lulu.im.MessageTextFormatter;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.group.GroupInfoActivity;

/**
 * The chat screen of version A: the messages of one conversation and a box to send text. chatType 2
 * is a group chat with "groupId" ("groupName" its title if given), any other a chat with the user
 * "userId" ("userName" its title); a group chat's title bar opens GroupInfoActivity. activityInstance
 * is the chat screen open now, which GroupInfoActivity closes when the user leaves the group.
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Because onDestroy clears this only when it still equals the screen being destroyed, a newer
	 * chat screen opened meanwhile keeps its reference.
	 */
	public static ChatActivity activityInstance;

	/**
	 * The id that messages are sent to and that the conversation is keyed by: a group id for group
	 * chats, a user id otherwise.
	 */
	private String toChatUsername;
	private EMConversation conversation;
	private ArrayAdapter<String> adapter;
	private EditText etMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_chat);
		activityInstance = this;
		setBack("");
		String title;
		// A missing extra counts as 1, so an intent without "chatType" opens a one-to-one chat.
		if (getIntent().getIntExtra("chatType", 1) == 2) {
			toChatUsername = getIntent().getStringExtra("groupId");
			EMGroup group = EMGroupManager.getInstance().getGroup(toChatUsername);
			title = getIntent().getStringExtra("groupName");
			// Without a "groupName" extra, the title is the group's name as the group manager
			// knows it, or the raw group id when the group is not known locally.
			if (title == null) {
				title = group != null ? group.getGroupName() : toChatUsername;
			}
			setRightText(getString(R.string.olda_group_info), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(ChatActivity.this, GroupInfoActivity.class).putExtra("groupId", toChatUsername));
				}
			});
		} else {
			toChatUsername = getIntent().getStringExtra("userId");
			title = getIntent().getStringExtra("userName");
		}
		// A one-to-one chat opened without "userName" is titled with the user id.
		setTitle(title != null ? title : toChatUsername);
		conversation = EMChatManager.getInstance().getConversation(toChatUsername);
		adapter = new ArrayAdapter<String>(this, R.layout.item_message_chat);
		((ListView) findViewById(R.id.list)).setAdapter(adapter);
		etMessage = (EditText) findViewById(R.id.et_sendmessage);
		findViewById(R.id.btn_send).setOnClickListener(this);
		showMessages();
	}

	/**
	 * Rebuilds the whole list from the conversation on each call and marks every message it shows
	 * as read, so showing the screen clears the chat's unread state.
	 */
	private void showMessages() {
		adapter.clear();
		for (EMMessage message : conversation.getAllMessages()) {
			message.setUnread(false);
			adapter.add(message.getFrom() + ": " + MessageTextFormatter.format(message, this));
		}
	}

	@Override
	public void onClick(View v) {
		String text = etMessage.getText().toString().trim();
		// The text is trimmed first, so whitespace-only input sends nothing.
		if (TextUtils.isEmpty(text)) {
			return;
		}
		EMMessage message = new EMMessage(EMMessage.Type.TXT, EMChatManager.getInstance().getCurrentUser());
		message.setTo(toChatUsername);
		message.setMsgTime(System.currentTimeMillis());
		message.addBody(new TextMessageBody(text));
		// Repeats the check from onCreate; without it the message would go out as a one-to-one
		// message addressed to the group id.
		if (getIntent().getIntExtra("chatType", 1) == 2) {
			message.setChatType(EMMessage.ChatType.GroupChat);
		}
		// The message enters the local conversation before the send callback reports, so
		// showMessages below lists it at once; the callback does not change the list either way.
		conversation.addMessage(message);
		EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
			@Override
			public void onSuccess() {
			}

			@Override
			public void onError(int code, String error) {
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
		etMessage.setText("");
		showMessages();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (activityInstance == this) {
			activityInstance = null;
		}
	}
}
