/*
 * Shows a guild's group chats in a pull-to-refresh, drag-sortable list and lets a permitted user
 * reorder them. afterCreate sets up the list, then reloadGroupList fetches the groups, turns each
 * into an ItemModel in mGroupModels and refreshes the adapter, which was built on that same list.
 * The right-hand title button appears only if the response grants permission. Its first tap turns
 * off pull-to-refresh and turns on dragging. A later tap sends the order from modifyGroupOrder.
 * Tapping a row joins the group through a dialog or opens its conversation.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.InjectView;

import com.mobeta.android.dslv.DragSortListView;
import com.obsadex.android.artemis.event.EventBus;
import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.imsdk.client.utils.SessionKeyUtils;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.sociaty.ApplyJoinGroup;
import com.miverix.lulu.data.action.sociaty.ModifyGroupOrderAction;
import com.miverix.lulu.data.action.sociaty.SociatyGroupAction;
import com.miverix.lulu.data.model.ItemModel;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.message.GroupModel;
import com.miverix.lulu.data.model.sociaty.SociatyGroupModel;
import com.miverix.lulu.event.GuideEvent;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsPullRefreshDragListViewFragment;
import com.miverix.lulu.view.main.message.ConversationActivity;
import com.miverix.lulu.view.main.message.adapter.SociatyGroupListAdapter;
import com.miverix.lulu.view.widget.DialogTwoChoose;

import java.util.ArrayList;
import java.util.List;

public class SocietyGroupFrg extends AbsPullRefreshDragListViewFragment
		implements AdapterView.OnItemClickListener {
	/**
	 * Filled by the Restore annotation under key "sociaty_id". Sent as a string with every list
	 * request and checked by powerSociatyGroup before item clicks do anything.
	 */
	@Restore("sociaty_id")
	protected long mSociatyId;
	private SociatyGroupListAdapter mAdapter;
	private long mUid;
	/**
	 * No shown code changes this value, so every list request here passes 0.
	 */
	private long mRequestTime = 0;
	/**
	 * Shared with mAdapter, so clearing and refilling it and then calling notifyDataSetChanged
	 * redraws the list.
	 */
	private List<ItemModel> mGroupModels = new ArrayList<ItemModel>();
	@InjectView(R.id.bar)
	protected ImageView bar;

	@Override
	protected PullToRefreshBase.Mode setMode() {
		return PullToRefreshBase.Mode.PULL_FROM_START;
	}

	@Override
	protected void afterCreate(Bundle savedInstanceState) {
		super.afterCreate(savedInstanceState);
		setVisibleBack(true);
		showPageLoading();
		setTitle("公会群");
		init();
		reloadGroupList(mRequestTime);
	}

	private void initRightView() {
		setRightTitle("调整顺序", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The button label doubles as the mode flag. "调整顺序" (adjust order) enters sort
				// mode and switches the label to "完成" (done), and any other label submits the
				// order. Taps do nothing while the list is empty, so modifyGroupOrder always has
				// at least one item.
				if (mGroupModels.size() > 0 && mListView.getY() == 0) {
					if (getRightText().equals("调整顺序")) {
						mListView.setMode(PullToRefreshBase.Mode.DISABLED);
						mListView.getRefreshableView().setDragEnabled(true);
						setTitle("公会群排序调整");
						EventBus.getDefault().postSticky(new GuideEvent(R.mipmap.guide_order));
						setRightTitle("完成");
					} else {
						modifyGroupOrder();
					}
				}
			}
		});
	}

	private void init() {
		mUid = DragonApp.INSTANCE.getUserId_2();
		mAdapter = new SociatyGroupListAdapter(mContext, mGroupModels);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
		// Dragging stays off until sort mode is entered from the title button.
		mListView.getRefreshableView().setDropListener(onDrop);
		mListView.getRefreshableView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		mListView.getRefreshableView().setDragEnabled(false);
	}

	private void reloadGroupList(final long time) {
		SociatyGroupAction sociatyGroupAction = new SociatyGroupAction(
				DragonApp.INSTANCE.getUserId_2(), String.valueOf(mSociatyId),
				time);
		postAction(sociatyGroupAction,
				new RequestCallback<BaseListData<GroupModel>>() {
					@Override
					public void onSuccess(
							BaseListData<GroupModel> membersBaseListData) {
						// A null response only ends the refresh spinner and page loading, and
						// leaves the current list as it is.
						if (membersBaseListData == null) {
							mListView.onRefreshComplete();
							hidePage();
							return;
						}
						if (membersBaseListData.isSuccess()) {
							// Each successful load replaces the whole list rather than appending
							// to it.
							mGroupModels.clear();
							for (int i = 0; i < membersBaseListData.getList()
									.size(); i++) {
								mGroupModels.add(membersBaseListData.getList()
										.get(i).createItemModel());
							}

							// Without jurisdiction the reorder button is never set up.
							if (membersBaseListData.isJurisdiction()) {
								initRightView();
							}
							mAdapter.notifyDataSetChanged();
						} else {
							ToastUtils
									.show(mContext, membersBaseListData.getErrorMessge());
						}
						mListView.onRefreshComplete();
						// Runs for both success and error responses. Only a null response skips
						// it.
						setMoreUrl(membersBaseListData.getMoreUrl());
						hidePage();
					}

					@Override
					public void onFail(RequestCallback.ErrorType errorType) {
						ToastUtils.show(mContext, errorType.getMessage());
						mListView.onRefreshComplete();
						hidePage();
					}
				});
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		reloadGroupList(mRequestTime);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// position is one past the adapter index, so tapping position 1 reads item 0.
		if (powerSociatyGroup(mSociatyId)) {
			ItemModel item = mAdapter.getItem(position - 1);
			// An isJoin of 0 asks to join first. Any other value opens the chat using a session
			// key built from the item's IM id and type.
			if (item.getIsJoin() == 0) {
				// 提示是否需要加入
				showJoinDialog(position);
			} else {
				Intent it = new Intent(mContext, ConversationActivity.class);
				it.putExtra(
						"chat_session_key",
						SessionKeyUtils.getSessionKey(item.getItemImId(),
								item.getItemType()));
				JumpToActivity.jumpTo(mContext, it);
			}
		}
	}

	/**
	 * 加入群聊的对话框
	 * 
	 * @param position
	 * 
	 */
	private void showJoinDialog(final int position) {
		final DialogTwoChoose twoChoose = new DialogTwoChoose(mContext, "您未加入该群，确认加入该群？", "放弃", "确认");
		twoChoose.setCancelAndSubmitListen(new DialogTwoChoose.CancelAndSubmitListen() {

			@Override
			public void Submit(View view) {
				// Reads the item when the user confirms, using the same position - 1 offset as the
				// click.
				ItemModel itemModel = mAdapter.getList().get(
						position - 1);
				applyJoinGroup(itemModel.getItemId());
				twoChoose.dismiss();

			}

			@Override
			public void Cancel(View view) {
				twoChoose.dismiss();

			}
		});
		twoChoose.showDialog();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.frg_society_group;
	}

	private void modifyGroupOrder() {
		showLoading();
		// Builds one "id|index," entry per item in the current list order. For example, ids 7 and
		// 9 give "7|0,9|1,", which is cut to "7|0,9|1".
		StringBuffer stringbuffer = new StringBuffer();
		for (int i = 0; i < mGroupModels.size(); i++) {
			stringbuffer.append(mGroupModels.get(i).getItemId() + "|" + i + ",");
		}

		String grouporders = stringbuffer.toString();
		// Drops the trailing comma. This relies on the list being non-empty, which the button
		// handler's guard ensures.
		grouporders = grouporders.substring(0, grouporders.length() - 1);

		// Uses the guild id held by DragonApp, not mSociatyId.
		ModifyGroupOrderAction action = new ModifyGroupOrderAction(
				DragonApp.INSTANCE.getSociatyId(), grouporders,
				DragonApp.INSTANCE.getUserId_2());
		postAction(action, new RequestCallback<BaseEntry<String>>() {

			@Override
			public void onSuccess(BaseEntry<String> o) {
				// On success the host activity closes. The server message is shown for any
				// non-null response, whether it succeeded or not.
				if (o != null && o.isSuccess()) {
					SocietyGroupFrg.this.getActivity().finish();
				}
				if (o != null) {
					ToastUtils.show(mContext, o.getErrorMessge());
				}
				hideLoading();
			}

			@Override
			public void onFail(RequestCallback.ErrorType errorType) {
				ToastUtils.show(mContext, errorType.getMessage());
				hideLoading();
			}
		});
	}

	public DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {

		@Override
		public void drop(int from, int to) {

			// A drop onto index 0 is refused with a toast saying the guild's main group position
			// can't move, which keeps that group first.
			if (to == 0) {
				ToastUtils.show(mContext, "公会总群位置不能移动");

			} else if (from != to) {
				DragSortListView list = mListView
						.getRefreshableView();
				// Moves the item within the adapter. moveCheckState keeps the single-choice
				// selection attached to the moved row.
				ItemModel item = mAdapter.getItem(from);
				mAdapter.remove(from);
				mAdapter.add(item, to);
				list.moveCheckState(from, to);
			}
		}
	};

	private void applyJoinGroup(long groupId) {
		long memberId = DragonApp.INSTANCE.getUserId_2();
		ApplyJoinGroup applyJoinGroup = new ApplyJoinGroup(memberId, groupId);
		showLoading("申请中...");
		postAction(applyJoinGroup,
				new RequestCallback<BaseEntry<SociatyGroupModel>>() {

					@Override
					public void onSuccess(BaseEntry<SociatyGroupModel> o) {
						// Any non-null response reloads the list and shows its message, whether
						// the join succeeded or not.
						if (o != null) {
							SocietyGroupFrg.this
									.reloadGroupList(mRequestTime);
							ToastUtils.show(mContext, o.getErrorMessge());
						}
						hideLoading();
					}

					@Override
					public void onFail(RequestCallback.ErrorType errorType) {
						ToastUtils.show(mContext, errorType.getMessage());
						hideLoading();
					}
				});
	}
}
