/*
 * Lists official chat groups from the server and opens a group chat when a row is tapped. If the
 * group is absent from the chat SDK's group list, it is joined first. LoadData fetches on a
 * background thread and posts the rows back to the UI thread, while isLoading keeps a second fetch
 * from starting while one is running. Pull-down only stops the refresh indicator, and the list has
 * no paging.
 */
package com.miverix.lulu.ui.post;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.OfficialGroupsAdapter;
import com.miverix.lulu.entities.UserGroup;
import com.miverix.lulu.entities.httpresult.ResponseUserGroup;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.ui.message.ChatActivity;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class OfficalFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, XListView.IXListViewListener {

	private XListView mListView;
	private OfficialGroupsAdapter adapter;
	private List<UserGroup> groupList;
	/**
	 * Snapshot of the groups the chat SDK already lists, taken once in initView; isContains checks
	 * tapped ids against it.
	 */
	private List<EMGroup> emgroupList;
	/**
	 * Set when a fetch thread starts and cleared once its response is back, so LoadData does not
	 * start overlapping fetches.
	 */
	private boolean isLoading = false;

	public OfficalFragment() {
		super(R.layout.guild_list_fragment);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
	}

	/**
	 * 初始化列表并加载官方群组
	 */
	public void initView() {
		mListView = (XListView) getView().findViewById(R.id.xlistview);
		groupList = new ArrayList<UserGroup>();
		mListView.setOnItemClickListener(this);
		mListView.setXListViewListener(this);
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(true);
		adapter = new OfficialGroupsAdapter(getActivity(), groupList);
		mListView.setAdapter(adapter);
		// Taken before the first load and not refreshed anywhere else in this class.
		emgroupList = EMGroupManager.getInstance().getAllGroups();
		LoadData(0);
	}

	/**
	 * Clears the rows, then refills them from a background fetch. The adapter is notified when
	 * the rows are cleared and again after the fetch finishes.
	 */
	public void LoadData(int flag) {
		groupList.clear();
		adapter.notifyDataSetChanged();
		if (!isLoading) {
			isLoading = true;
			new Thread(new Runnable() {
				@Override
				public void run() {
					// Blocking network call, which is why it runs on this worker thread.
					ResponseUserGroup responseUserGroup = guildHttp.getGroupByCondition("-1",
							null, null, null);
					isLoading = false;
					if (IsNetValidate(responseUserGroup)) {
						final List<UserGroup> _list = responseUserGroup
								.getListUserGroup();
						// The adapter's list is only changed on the UI thread, where the rows are
						// added and the adapter notified in one step.
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// A null or empty result leaves the list empty, but the adapter is
								// still notified.
								if (_list != null && !_list.isEmpty()) {
									groupList.addAll(_list);
								}
								adapter.notifyDataSetChanged();
							}
						});
					} else {
						// The retry handler calls LoadData again, which clears the rows and
						// fetches once more.
						showErrorNetWork(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								LoadData(0);
							}
						});
					}
				}
			}).start();
		}
	}

	/**
	 * Linear scan over the snapshot; returns false when the snapshot is null.
	 */
	private boolean isContains(String id) {
		boolean z = false;
		if (emgroupList != null) {
			for (EMGroup group : emgroupList) {
				if (group.getGroupId().equals(id)) {
					z = true;
					break;
				}
			}
		}
		return z;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter's row id, as a decimal string, is the group id passed to the chat SDK and
		// the chat screen.
		final String _id = String.valueOf(id);
		// Joining is a network call, so both the join and the chat launch run off the UI thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (!isContains(_id)) {
					try {
						joinGroup(_id);
					} catch (EaseMobException e) {
						e.printStackTrace();
						ShowToast("加入群失败,失败原因:" + e.getMessage());
					}
				}
				// The chat opens even when joining failed; that failure is only reported by a
				// toast.
				startChat(_id);
			}
		}).start();
	}

	private void joinGroup(String id) throws EaseMobException {
		EMGroupManager.getInstance().joinGroup(id);
	}

	/**
	 * 跳转到聊天界面
	 * 
	 * @param id
	 *            群组id
	 */
	private void startChat(String id) {
		Intent intent = new Intent(getActivity(), ChatActivity.class);
		Bundle extras = new Bundle();
		extras.putInt("chatType", 2);
		extras.putString("groupId", id);
		intent.putExtras(extras);
		startActivity(intent);

	}

	@Override
	public void onRefresh() {
		// Only stops the indicator; the groups are not fetched again.
		if (mListView.getPullRefreshing()) {
			mListView.stopRefresh();
		}
	}

	@Override
	public void onLoadMore() {

	}

}
