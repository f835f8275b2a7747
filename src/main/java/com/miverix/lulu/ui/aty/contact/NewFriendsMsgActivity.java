/*
 * Shows either friend-request messages or system messages, chosen by a boolean intent extra.
 * onCreate sets up the list and title bar, then zeroes the unread counts for that category in the
 * local DB_Push row, the chat conversation with the same key, and UserManager. It then calls
 * loadData, which builds a request for the matching message type and hands it to fetchData;
 * FriendsLoadCallback receives the response. Pull-to-refresh and the adapter's refresh hook both
 * call back into loadData. The title bar's clear action leads to clearMessages, which sends every
 * loaded message's guid to the server in one request.
 */
package com.miverix.lulu.ui.aty.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.miverix.lulu.R;
import com.miverix.lulu.db.DBHelper;
import com.miverix.lulu.db.model.DB_InviteMessge;
import com.miverix.lulu.db.model.DB_Push;
import com.miverix.lulu.ui.adapters.InviteAdapter;
import com.miverix.lulu.ui.adapters.RefreshListener;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.MessageExtras;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请与通知
 */
public class NewFriendsMsgActivity extends BaseActivity implements
		RefreshListener {
	@InjectView(R.id.parent_container)
	protected LinearLayout parent;

	List<DB_InviteMessge> inviteMessages = new ArrayList<>();
	TextView emptyText;

	InviteAdapter adapter;
	SuperRecyclerView recyclerView;

	/**
	 * Intent extra key written by launch and read in onCreate; true selects system messages, false
	 * selects friend messages.
	 */
	public static String isSystemExtra = "issystem";

	boolean isSystem;

	private int memberId;

	private Handler handler;

	String guid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_friends_msg);

		memberId = UserManager.getInstance().getMemberId(this);

		// A missing extra defaults to false, so the screen opens in friend-message mode.
		isSystem = getIntent().getBooleanExtra(isSystemExtra, false);

		parent = (LinearLayout) findViewById(R.id.parent_container);

		// Must run before recyclerView.getEmptyView below, because initView is where recyclerView
		// is looked up.
		initView();

		TitleBarManager.getInstance().setTitle(parent, isSystem ? "系统消息" : "新朋友", "清空",
				new FriendsMsgOnClickListener(this));

		View emptyview = recyclerView.getEmptyView();
		emptyText = (TextView) emptyview.findViewById(R.id.emptyview);

		DBHelper dbHelper = DBHelper.getInstance(mContext);

		// The key selects which DB_Push row is zeroed, and that row's getKey() also names the chat
		// conversation whose unread counters are reset.
		String key = isSystem ? "system_message"
				: "friend_message";
		Class<DB_Push> pushclass = DB_Push.class;

		DB_Push push = dbHelper.getModelByWhere(pushclass, "key", key);

		push.setMsgCnt(0);
		DBHelper.getInstance(mContext).update(push);

		EMConversation conversation = EMChatManager.getInstance()
				.getConversation(push.getKey());
		// getConversation can return null; the counters are reset and the app-wide unread count
		// refreshed only when a conversation exists.
		if (null != conversation) {
			conversation.resetUnreadMsgCount();
			conversation.resetUnsetMsgCount();
			MessageExtras.updateUnreadCount(mContext);
		}

		UserManager.getInstance().clearMessageCount(mContext, isSystem);

		loadData();
	}

	/**
	 * Gives the adapter the inviteMessages list and this activity as its refresh listener; friend
	 * mode is the inverse of isSystem. The value 30 goes to SuperRecyclerView as the threshold for
	 * firing FriendsMoreListener.
	 */
	private void initView() {
		recyclerView = (SuperRecyclerView) findViewById(R.id.recycler);

		adapter = new InviteAdapter(this, handler);
		adapter.setFriendMode(!isSystem);
		adapter.setData(inviteMessages);
		adapter.setRefreshListener(this);
		recyclerView.setAdapter(adapter);
		recyclerView.setRefreshListener(new FriendsRefreshListener(this));
		recyclerView.setRefreshingColorResources(R.color.colorAccent, R.color.colorPrimary,
				R.color.primary_light, R.color.accent);
		recyclerView.setLayoutManager(new FriendsLayoutManager(this, mContext));
		recyclerView.setupMoreListener(new FriendsMoreListener(this), 30);
	}

	/**
	 * Does nothing when the list is empty. Otherwise each guid is joined with a trailing comma and
	 * a null guid becomes an empty slot, so guids a, null, b give "a,,b," and then "a,,b" after
	 * the last character is cut. A non-empty list always leaves at least one comma for substring
	 * to remove.
	 */
	protected void clearMessages() {
		if (null != inviteMessages && 0 != inviteMessages.size()) {
			// 拼接 guid，以逗号分隔
			String guids = "";
			for (DB_InviteMessge messge : inviteMessages) {
				guids += (messge.getPersonnal_guid() == null ? "" : messge
						.getPersonnal_guid()) + ",";
			}

			guids = guids.substring(0, guids.length() - 1);

			int member_id = UserManager.getInstance().getMemberId(mContext);

			ApiRequest params = RequestBuilder2.clearInviteMessages(member_id, guids);

			ApiRequest request = RequestBuilder2.build(params);

			String url = request.url;
			String json = request.json;

			vhttp.request(this, url, json,
					2131427764,
					new InviteResultCallback(this));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBusHelper.getInstance().unregister(this);
	}

	public static void launch(Context context, boolean isSystem) {
		Intent intent = new Intent(context, NewFriendsMsgActivity.class);
		intent.putExtra(isSystemExtra, isSystem);
		ActivityLauncher.start(context, intent);
	}

	/**
	 * Set by loadData and read by fetchData, so loadData must run first. url keeps the URL from
	 * before RequestBuilder2.build, while request is replaced by the built version.
	 */
	ApiRequest request;
	String url;

	final void loadData() {
		request = isSystem ? RequestBuilder2.getSystemMessages(memberId) : RequestBuilder2
				.getFriendMessages(memberId);
		url = request.url;
		request = RequestBuilder2.build(request);

		// Marks the list as loading before the request goes out.
		recyclerView.setLoadingMore(true);

		fetchData();
	}

	private void fetchData() {
		vhttp.request(this, request.url, request.json, 0, new FriendsLoadCallback(
				this));
	}

	/**
	 * Hides the swipe spinner and turns pull-to-refresh back on.
	 */
	final void stopRefresh() {
		recyclerView.getSwipeToRefresh().setRefreshing(false);
		recyclerView.getSwipeToRefresh().setEnabled(true);
	}

	/**
	 * Called both by the adapter, which got this activity as its refresh listener, and through the
	 * same interface contract; it reloads the whole list.
	 */
	@Override
	public void onRefresh() {
		loadData();
	}
}
