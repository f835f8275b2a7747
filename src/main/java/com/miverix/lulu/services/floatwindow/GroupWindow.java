/*
 * Builds a two-tab floating panel: one XListView of chat groups from EMGroupManager and one of
 * contacts from LuluApplication, switched by a RadioGroup. Both lists are read once in onCreate;
 * pulling to refresh only stops the indicator and does not reload. Tapping a group or a contact
 * sends request 103 to the service, with chatType 2 plus the group's id and name for a group, or
 * the user's name, nick and photo for a contact. Unlike the other panels it does not extend
 * BaseWindow.
 */
package com.miverix.lulu.services.floatwindow;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.FloatContactAdapter;
import com.miverix.lulu.adapters.FloatGroupAdapter;
import com.miverix.lulu.entities.User;
import com.miverix.lulu.services.FloatWindowService;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GroupWindow {
	private XListView xList;
	private FloatGroupAdapter groupAdapter;
	private List<EMGroup> grouplist;
	/**
	 * getContactList appends to this list without clearing it, so a second call would add every
	 * contact again.
	 */
	private List<User> contactList = new ArrayList<User>();
	private FloatContactAdapter adapterContact;
	private Map<String, User> users;
	private XListView xlistHy;
	private FloatWindowService context;
	private View view;
	public GroupWindow(View view, FloatWindowService context) {
		this.view = view ;
		this.context = context;
	}
	
	public void onCreate() {
		// Both data sets are loaded before their adapters are made, since the adapters are passed
		// these lists.
		grouplist = EMGroupManager.getInstance().getAllGroups();
		getContactList();
		adapterContact = new FloatContactAdapter(context, contactList);

		xList = (XListView) view.findViewById(R.id.xlist);
		groupAdapter = new FloatGroupAdapter(context, grouplist);
		xList.setAdapter(groupAdapter);
		xList.setPullRefreshEnable(true);
		xList.setPullLoadEnable(false);
		xList.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				// Refresh does not reload grouplist; it only ends the pull gesture.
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
				// The position is shifted down by one before the adapter lookup.
				EMGroup emGroup = groupAdapter.getItem(position-1);
				Bundle data = new Bundle();
				// chatType 2 marks a group chat; the contact branch below sends no chatType.
				data.putInt("chatType", 2);
				data.putString("groupId", emGroup.getGroupId());
				data.putString("groupName", emGroup.getGroupName());
				data.putInt("photo", R.drawable.join_guild);
				context.sendData(103, FloatWindowService.class, 103, 103,data);
			}
		});
		xlistHy = (XListView) view.findViewById(R.id.xlistHy);
		xlistHy.setAdapter(adapterContact);
		// As with groups, these callbacks only stop the indicators.
		xlistHy.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				refreshPullHy();
			}

			@Override
			public void onLoadMore() {
				refreshLoadHy();
			}
		});
		xlistHy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				User user = adapterContact.getItem(position - 1);
				Bundle data = new Bundle();
				data.putString("userId", user.getUsername());
				data.putString("userName", user.getNick());
				data.putString("photo", user.getPhoto());
				context.sendData(103, FloatWindowService.class, 103, 103,data);
			}
		});
		RadioGroup rg = (RadioGroup) view.findViewById(R.id.rg_title);
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// rb_my_group shows the group list; any other checked id shows the contact list.
				if (checkedId == R.id.rb_my_group) {
					xList.setVisibility(View.VISIBLE);
					xlistHy.setVisibility(View.GONE);
				} else {
					xList.setVisibility(View.GONE);
					xlistHy.setVisibility(View.VISIBLE);
				}
			}
		});
	}
	
	/**
	 * A null map leaves contactList unchanged.
	 */
	public void getContactList() {
		users = LuluApplication.getInstance().getContactList();
		if (users != null) {
			Iterator<Map.Entry<String, User>> iterator = users.entrySet()
					.iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, User> entry = iterator.next();
				// The three reserved entry keys are skipped so only real contacts reach the list.
				if (!entry.getKey().equals("item_new_friends")
						&& !entry.getKey().equals("item_groups")
						&& !entry.getKey().equals("item_blacklist")) {
					contactList.add(entry.getValue());
				}
			}
			// Contacts sort ascending by getHeader, e.g. header A before B.
			Collections.sort(contactList, new Comparator<User>() {
				@Override
				public int compare(User lhs, User rhs) {
					return lhs.getHeader().compareTo(rhs.getHeader());
				}
			});
		}
	}

	private void refreshLoadHy() {
		if (xlistHy.getPullLoading()) {
			xlistHy.stopLoadMore();
		}
	}

	private void refreshPullHy() {
		if (xlistHy.getPullRefreshing()) {
			xlistHy.stopRefresh();
		}
	}

	private void refreshLoad() {
		if (xList.getPullLoading()) {
			xList.stopLoadMore();
		}
	}

	private void refreshPull() {
		if (xList.getPullRefreshing()) {
			xList.stopRefresh();
		}
	}

}
