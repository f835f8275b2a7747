/*
 * Shows the group conversations as a list sorted by their last message time, and lets the user pin
 * this helper through a switch. reload reads every chat conversation and drops the empty ones. It
 * pairs each with its last message time, sorts the pairs, keeps the conversations
 * GroupMessageFilter accepts, and puts a fresh adapter on the list. reload runs from onCreate and
 * again whenever the screen resumes after a pause. The event bus registration and the broadcast
 * receiver both live from onCreate to onDestroy. isSetTop is a static check that other code can
 * use on a single message.
 */
package com.miverix.lulu.ui.aty.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.miverix.lulu.view.widget.SwitchButton;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.ConversationAdapter;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.GroupMessageFilter;
import com.miverix.lulu.ui.widget.dialog.DialogGroupMsgActivity;
import com.miverix.lulu.utils.UserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

public class MsgHelperActivity extends BaseActivity {
	@InjectView(R.id.lv_conversation)
	protected ListView mLvConversation;
	@InjectView(R.id.top_middle_container)
	protected LinearLayout contains;
	@InjectView(R.id.btn_set_top)
	protected SwitchButton setTopBtn;
	/**
	 * Action of the broadcast sent after the pin switch changes, so other screens can refresh.
	 */
	public static String SET_TOP_ACTION = "setmsgtop";
	ConversationAdapter conversationAdapter;
	private List<EMConversation> conversations = new ArrayList<EMConversation>();
	/**
	 * False until the first onResume and reset on every onPause. It decides whether onResume
	 * rebuilds the list.
	 */
	private boolean resumed;
	private BroadcastReceiver receiver=new ConversationReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msg_helper);
		TitleBarManager.getInstance().setTitle(contains, "群助手");
		EventBusHelper.getInstance().register(this);
		registerReceiver(receiver,new IntentFilter(DialogGroupMsgActivity.CHANGE_TYPE_KEY));
		reload();
	}

	@OnClick(R.id.btn_set_top)
	public void onClickListen() {
		UserManager.getInstance().setMsgHelperTop(mContext, setTopBtn.isChecked());
		// The setting is saved before the broadcast goes out, so receivers read the new value.
		sendBroadcast(new Intent(SET_TOP_ACTION));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On first start the flag is still false, so the list built in onCreate is rebuilt here
		// too.
		if (!resumed) {
			reload();
		}
		resumed = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
	}

	final void reload() {
		// The list is cleared and refilled in place, so the adapter always wraps this same field.
		conversations.clear();
		setTopBtn.setChecked(UserManager.getInstance().isMsgHelperTop(mContext));
		conversations.addAll(loadConversations());
		// A new adapter and item listener are installed on each reload rather than the old adapter
		// being notified.
		conversationAdapter = new ConversationAdapter(mContext, conversations);
		mLvConversation.setAdapter(conversationAdapter);
		mLvConversation
				.setOnItemClickListener(new ConversationClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBusHelper.getInstance().unregister(this);
		unregisterReceiver(receiver);
	}

	/**
	 * 加载会话信息
	 */
	private List<EMConversation> loadConversations() {
		Hashtable<String, EMConversation> conversations = EMChatManager
				.getInstance().getAllConversations();
		List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
		// Iteration over the chat manager's shared Hashtable is done while holding its lock, so
		// the values are read while other code that locks the table is kept out.
		synchronized (conversations) {
			for (EMConversation conversation : conversations.values()) {
				// Conversations with no messages are skipped before getLastMessage is read, so
				// each pair has a last message time.
				if (conversation.getAllMessages().size() != 0) {
					sortList.add(new Pair<Long, EMConversation>(conversation
							.getLastMessage().getMsgTime(), conversation));
				}
			}
		}
		// If sorting throws, the error is only printed and the list keeps the map's iteration
		// order.
		try {
			sortByLastMessage(sortList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<EMConversation> list = new ArrayList<EMConversation>();
		for (Pair<Long, EMConversation> sortItem : sortList) {
			list.add(sortItem.second);
		}
		return filterConversations(list);
	}

	private void sortByLastMessage(List<Pair<Long, EMConversation>> conversationList) {
		Collections.sort(conversationList,
				new LastMessageComparator(this));
	}

	private List<EMConversation> filterConversations(
			List<EMConversation> originList) {
		List<EMConversation> filterList = new ArrayList<EMConversation>();
		for (EMConversation conversation : originList) {
			if (GroupMessageFilter.getInstance().accept(conversation)) {
				filterList.add(conversation);
			}
		}
		return filterList;
	}

	/**
	 * The filter is initialised first so setTopMap is filled. The key is the message's recipient,
	 * and only the stored value "1" counts. For example, "1" gives true, while "0", an empty value
	 * or a missing key gives false.
	 */
	public static boolean isSetTop(Context mContext,EMMessage message) {
		GroupMessageFilter.getInstance().init(mContext);
		String key = message.getTo();
		if (GroupMessageFilter.setTopMap.containsKey(key)) {
			String value = GroupMessageFilter.setTopMap.get(key);
			if (!TextUtils.isEmpty(value) && value.equals("1")) {
				return true;
			}
		}
		return false;
	}
}
