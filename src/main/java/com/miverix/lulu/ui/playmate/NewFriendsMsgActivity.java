/*
 * Shows the stored friend invites and notices from InviteMessgeDao. initData reloads the messages
 * and joins the sender ids of non-group messages into a comma list. When there are any, it asks
 * the server for those members so nickname and photo can be filled in before display; otherwise it
 * shows the messages directly or an empty notice. "清空" deletes every stored message and reloads,
 * pull-to-refresh reloads, and leaving by back press broadcasts "msg_reflash".
 */
package com.miverix.lulu.ui.playmate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.NewFriendsMsgAdapter;
import com.miverix.lulu.db.InviteMessgeDao;
import com.miverix.lulu.entities.InviteMessage;
import com.miverix.lulu.entities.Member;
import com.miverix.lulu.ocs_volley.luluRequst.users.GetInfoRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.MenuLeftFragment;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.util.Util;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class NewFriendsMsgActivity extends BaseActivity
{

	private InviteMessgeDao dao;
	/**
	 * Each initData replaces this field with the dao's list, and the request callback reads the
	 * field, so it works on the list from the latest load.
	 */
	private List<InviteMessage> msgs = new ArrayList<InviteMessage>();
	private XListView listView;
	private NewFriendsMsgAdapter adapter;

	public NewFriendsMsgActivity()
	{
		super(R.layout.activity_new_friends_msg);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Opening this screen resets the unread count of the "item_new_friends" contact entry.
		setBack("");
		// Assumes the contact map already holds the "item_new_friends" entry.
		LuluApplication.getInstance().getContactList().get("item_new_friends")
				.setUnreadMsgCount(0);
		setTitle("申请与通知");
		dao = new InviteMessgeDao(this);
		adapter = new NewFriendsMsgAdapter(this, msgs);

		initView();
		initData();
		// The new-message action is broadcast after the reset, so the menu's badge reads the new count.
		Intent intent = new Intent();
		intent.setAction(MenuLeftFragment.NEW_MSG_ACTION);
		sendBroadcast(intent);
	}

	public void initView()
	{
		TextView tv_right = (TextView) findViewById(R.id.btn_comm_right);
		// A layout without this button simply gets no clear action.
		if (tv_right != null)
		{
			tv_right.setVisibility(View.VISIBLE);
			tv_right.setText("清空");
			tv_right.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					dao.deleteAllMessage();
					initData();
				}
			});
		}
		listView = (XListView) findViewById(R.id.list);

		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);

		listView.setXListViewListener(new XListView.IXListViewListener()
		{

			@Override
			public void onRefresh()
			{
				initData();

			}

			@Override
			public void onLoadMore()
			{
				refreshLoad();
			}
		});
		listView.setAdapter(adapter);
	}

	/**
	 * 初始化数据
	 */
	public void initData()
	{
		try
		{

			// Built as "id," per sender; senders "a" and "b" give "a,b,", which is then passed to
			// Util.removeEnd. A sender with two invites appears twice.
			String user_ids = "";

			msgs = dao.getMessagesList();
			for (int i = 0; i < msgs.size(); i++)
			{
				InviteMessage im = msgs.get(i);
				// Null entries and group messages (non-empty group id) are skipped, so only
				// individual senders are looked up.
				if (null == im || !TextUtils.isEmpty(im.getGroupId()))
				{
					continue;
				}
				String member_id = im.getFrom();
				user_ids += member_id + ",";

			}

			user_ids = Util.removeEnd(user_ids);

			if (!TextUtils.isEmpty(user_ids))
			{
				getMemberInfoRequest(user_ids);
			}
			else
			{
				// Reached when no sender id was gathered, for example when every message belongs
				// to a group.
				if (msgs.size() > 0)
				{
					adapter.removeAll();
					adapter.addAll(msgs);
				}
				else
				{
					adapter.removeAll();
					showEmpty("这里空荡荡的=_=!");
				}
			}
			// Runs right after the request is sent; onComplete calls refreshPull again once the
			// answer arrives.
			refreshPull();
		}
		catch (Exception e)
		{

		}

	}

	private void refreshLoad()// 上啦加载
	{
		if (listView.getPullLoading())
		{
			listView.stopLoadMore();
		}
	}

	private void refreshPull()// 下拉刷新
	{
		if (listView.getPullRefreshing())
		{
			listView.stopRefresh();
		}
	}

	@Override
	public void onBackPressed()
	{
		Intent intent = new Intent();
		intent.setAction("msg_reflash");
		// The broadcast is sent before super.onBackPressed finishes the screen.
		sendBroadcast(intent);
		super.onBackPressed();
	}

	/**
	 * 获取会员信息
	 * 
	 * @param user_ids
	 */
	private void getMemberInfoRequest(String user_ids)
	{
		final GetInfoRequest req = new GetInfoRequest();
		GetInfoRequest.GetInfoReq reqParam = new GetInfoRequest.GetInfoReq();
		reqParam.member_id = user_ids;
		req.setResquestBean(reqParam);

		req.setOnResquestListener(new NetHelper.IRequestListener<GetInfoRequest.GetInfoRes>()
		{
			@Override
			public void onComplete(GetInfoRequest.GetInfoRes response)
			{
				// With no data the messages are still added, just without names or photos.
				if (response.data != null)
				{
					adapter.removeAll();
					for (int i = 0; i < response.data.size(); i++)
					{
						Member m = response.data.get(i);
						for (int j = 0; j < msgs.size(); j++)
						{
							InviteMessage inviteMessage = msgs.get(j);
							// Matches the member to messages by sender id; the break below stops
							// at the first message from that member, so only that one gets the
							// name and photo.
							if (!m.getMember_id().equals(inviteMessage.getFrom()))
							{
								continue;
							}

							String userName = m.getMember_nick_name();
							// An empty nickname or "0" falls back to the member's real name.
							if (TextUtils.isEmpty(userName) || userName.equals("0"))
								userName = response.data.get(i).getMember_real_name();
							inviteMessage.setNickName(userName);
							inviteMessage.setPhoto(m.getMember_photo());
							break;
						}
					}
				}
				adapter.addAll(msgs);
				refreshPull();
			}

			@Override
			public void onException(VolleyError error)
			{
				showErrorNetWork(new View.OnClickListener()
				{

					@Override
					public void onClick(View v)
					{
						// Retry hides the error view, shows loading and reruns the whole load.
						hideAll();
						listView.onLoading();
						initData();
					}
				});
			}
		});
		req.excute();
	}

}
