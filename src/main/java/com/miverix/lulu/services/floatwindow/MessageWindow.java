/*
 * Shows recent conversations in a floating panel, newest last message first, and opens a chat when
 * one is tapped. The list comes from EMChatManager, keeps only conversations that hold messages,
 * and is rebuilt whenever a "float_msg_cnt" broadcast arrives. A tap on the user's own name shows
 * a toast; a name matching a group id sends request 103 for a group chat; otherwise 103 carries
 * the user id and a nickname from UserDao or from the tapped row. Both requests also carry back =
 * 1.
 */
package com.miverix.lulu.services.floatwindow;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContact;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.FloatChatAllHistoryAdapter;
import com.miverix.lulu.db.UserDao;
import com.miverix.lulu.entities.User;
import com.miverix.lulu.services.FloatWindowService;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

@SuppressLint("NewApi")
public class MessageWindow extends BaseWindow {
	private FloatChatAllHistoryAdapter adapter;
	private List<EMGroup> groups;
	private XListView xList;
	private UserDao userDao;
	private FloatWindowService context;
	public MessageWindow(View view, FloatWindowService context) {
		super(context,view);
		this.context = context;
		IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("float_msg_cnt");
        // The receiver is live from construction, and refresh uses xList, which is set in
        // onCreate, so onCreate must run before the first broadcast.
        context.registerReceiver(mRefreshBroadcastReceiver,intentFilter);
	}

	public void onCreate() {
		userDao = new UserDao(context);
		adapter = new FloatChatAllHistoryAdapter(context,
				1, loadConversationsWithRecentChat());
		groups = EMGroupManager.getInstance().getAllGroups();
		xList = (XListView) view.findViewById(R.id.xlist);
		xList.setPullRefreshEnable(true);
		xList.setPullLoadEnable(false);
		xList.setAdapter(adapter);
		xList.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				refreshPull();
			}

			@Override
			public void onLoadMore() {
				refreshLoad();
			}
		});
		xList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position is shifted down by one before looking up the conversation.
				EMConversation conversation = adapter.getItem(position-1);
				String username = conversation.getUserName();
				// Chatting with one's own account is refused with a toast, and nothing is sent.
				if (username.equals(LuluApplication.getInstance().getUserName())){
					showToast("不能和自己聊天");
					return ;
				}
				EMContact emContact = null;
				// Groups are re-read on each tap so that groups joined after onCreate are still
				// recognised.
				groups = EMGroupManager.getInstance().getAllGroups();
				for (EMGroup group : groups) {
					// A conversation counts as a group chat when its user name equals a group id.
					if (group.getGroupId().equals(username)) {
						emContact = group;
						break;
					}
				}
				if (emContact != null && emContact instanceof EMGroup) {
					Bundle data=new Bundle();
					data.putInt("back", 1);
					data.putInt("chatType", 2);
					data.putString("groupId", ((EMGroup) emContact).getGroupId());
					data.putString("groupName",((EMGroup) emContact).getGroupName());
					context.sendData(103, FloatWindowService.class, 103, 103,data);
				} else {
					Bundle data = new Bundle();
					data.putInt("back", 1);
					User u = userDao.getUser(username);
					data.putString("userId", username);
					// When UserDao has no nick, the name is read from the tapped row's name
					// TextView (this view parameter is the row); if that is empty too, userName is
					// left out.
					if(u!=null&&u.getNick()!=null){
						data.putString("userName", u.getNick());
					}else{
						TextView tv=(TextView)view.findViewById(R.id.name);
						String nk=""+tv.getText();
						if(!TextUtils.isEmpty(nk)){
							data.putString("userName", nk);
						}
					}
					context.sendData(103, FloatWindowService.class, 103, 103,data);
				}
			}
		});
	}
	
	/**
	 * Builds a fresh adapter over a newly loaded conversation list instead of updating the old
	 * one, then sets it on the list.
	 */
	public void refresh() {
		adapter = new FloatChatAllHistoryAdapter(context,
				R.layout.view_floating_row_chat_history, loadConversationsWithRecentChat());
		xList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	private List<EMConversation> loadConversationsWithRecentChat() {
		Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
		System.out.println(conversations.size());
		List<EMConversation> conversationList = new ArrayList<EMConversation>();
		for (EMConversation conversation : conversations.values()) {
			// Empty conversations are dropped, so each one passed to the comparator has a last
			// message.
			if (conversation.getAllMessages().size() != 0){
				conversationList.add(conversation);
			}
		}
		sortConversationByLastChatTime(conversationList);
		return conversationList;
	}
	
	private void sortConversationByLastChatTime(
			List<EMConversation> conversationList) {
		// Sorts newest first: for last-message times 100 and 200, the one at 200 compares as
		// smaller and comes first.
		Collections.sort(conversationList, new Comparator<EMConversation>() {
			@Override
			public int compare(final EMConversation con1,
					final EMConversation con2) {
				EMMessage con2LastMessage = con2.getLastMessage();
				EMMessage con1LastMessage = con1.getLastMessage();
				if (con2LastMessage.getMsgTime() == con1LastMessage.getMsgTime()) {
					return 0;
				} else if (con2LastMessage.getMsgTime() > con1LastMessage
						.getMsgTime()) {
					return 1;
				} else {
					return -1;
				}
			}
		});
		
	}
	private void refreshLoad(){
		if(xList.getPullLoading()){
			xList.stopLoadMore();
		}
	}
	
	private void refreshPull(){
		if(xList.getPullRefreshing()){
			xList.stopRefresh();
		}
	}
	
	public BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only this action is registered, and any other is ignored.
            if(action.equals("float_msg_cnt")){
            	refresh();
            }
        }
    };
}
