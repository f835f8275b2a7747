/*
 * Shows a paged list of members blocked in one circle and lets the user select and unblock them.
 * afterCreate sets the title and a select-all action, builds the adapter in initView, then calls
 * onRefresh to load page 1. onLoadMore appends later pages using the base class's page counter.
 * Selection is stored on each ShieldModel: tapping a row toggles it, Cancel clears it, and
 * DeleteShield sends the chosen ids and reloads on success. mSociaty_Id, restored under the key
 * "sociaty_id", goes into both requests.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.action.sociaty.CircleShieldAction;
import com.miverix.lulu.data.action.sociaty.ShieldListAction;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.sociaty.ShieldModel;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.sociaty.adapter.DeleteShieldAdapter;

import java.util.ArrayList;

/**
 * 屏蔽用户列表
 */
public class CircleShieldListFragment extends AbsPullRefreshFragment {

	@InjectView(R.id.bottom_choose)
	protected LinearLayout bottom_choose;

	@Override
	protected int getLayoutId() {

		return R.layout.frg_sociaty_shield;
	}

	/** 圈子id */
	@Restore("sociaty_id")
	protected long mSociaty_Id;

	private DeleteShieldAdapter mAdapter;

	@Override
	protected PullToRefreshBase.Mode setMode() {
		// BOTH enables pull-down to refresh and pull-up to load more.
		return PullToRefreshBase.Mode.BOTH;
	}

	@Override
	protected void afterCreate(Bundle savedInstanceState) {
		super.afterCreate(savedInstanceState);
		// 设置提示头
		setTitle("已屏蔽成员");
		showPageLoading();
		// Marks every loaded row as selected. Unlike a row tap, this leaves the visibility of
		// bottom_choose unchanged.
		setRightTitle("全选", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				for (ShieldModel memberModel : mAdapter.getList()) {
					memberModel.setIsSelect(true);
				}

				mAdapter.notifyDataSetChanged();

			}

		});
		// initView must run before onRefresh, because the request callbacks write into mAdapter.
		initView();
		onRefresh();
	}

	/**
	 * 
	 * 获取列表详情
	 */
	private void getShieldList(int page, final boolean isMore) {
		// The user id and circle id are sent as strings. isMore is also passed to the action.
		ShieldListAction shieldListAction = new ShieldListAction(DragonApp.INSTANCE.getUserId_2() + "", mSociaty_Id + "", page, isMore);
		postAction(shieldListAction, new RequestCallback<BaseListData<ShieldModel>>() {
			@Override
			public void onSuccess(BaseListData<ShieldModel> memberModelBaseListData) {
				if (null != memberModelBaseListData) {
					if (memberModelBaseListData.isSuccess()) {
						// A load-more response appends rows. A refresh replaces the whole list
						// with page 1.
						if (isMore) {
							mAdapter.addAll(memberModelBaseListData.getList());
						} else {
							mAdapter.reset(memberModelBaseListData.getList());
						}
						setMoreUrl(memberModelBaseListData.getMoreUrl());
					}
				}
				// hidePage runs whether or not the response reports success, so the loading view
				// shown in afterCreate is always dismissed.
				hidePage();

			}

			@Override
			public void onFail(ErrorType errorType) {
				// On failure, the pull indicator is also stopped here before the error is shown.
				mListView.onRefreshComplete();
				hidePage();
				ToastUtils.show(mContext, errorType.getMessage());
			}
		});
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		getShieldList(1, false);
	}

	@Override
	public void onLoadMore() {
		super.onLoadMore();
		// page comes from the base class. No request is made while it is 1 or less.
		if (page > 1) {
			getShieldList(page, true);
		}
	}

	/**
	 * 取消全选
	 */
	@OnClick(R.id.cancel)
	public void Cancel() {
		for (ShieldModel memberModel : mAdapter.getList()) {
			memberModel.setIsSelect(false);
		}

		mAdapter.notifyDataSetChanged();
	}

	/**
	 * 解除屏蔽
	 */
	@OnClick(R.id.delete_shield)
	public void DeleteShield() {
		// An empty id string means no row is selected, so nothing is sent.
		String chooseIds = mAdapter.getAllChooseId();
		if (TextUtils.isEmpty(chooseIds)) {
			ToastUtils.show(mContext, "尚未选中任何人");
		} else {
			CircleShieldAction shieldAction = new CircleShieldAction("0", mSociaty_Id + "", chooseIds);
			postAction(shieldAction, new RequestCallback<BaseEntry<String>>() {

				@Override
				public void onSuccess(BaseEntry<String> result) {
					ToastUtils.show(mContext, result.getErrorMessge());
					// Reloads from page 1 so the list matches the server after the change.
					onRefresh();
				}

				@Override
				public void onFail(ErrorType errorType) {
					ToastUtils.show(mContext, errorType.getMessage());

				}

			});
		}
	}

	private void initView() {
		// The adapter starts empty and is filled by getShieldList.
		mAdapter = new DeleteShieldAdapter(mContext, new ArrayList<ShieldModel>());
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				// 列表带有头部，位置需减一
				ShieldModel memberModel = mAdapter.getItem(position - 1);
				mAdapter.getList().get(position - 1).setIsSelect(!memberModel.isSelect());
				// The bottom bar is visible only while at least one row is selected.
				bottom_choose.setVisibility(TextUtils.isEmpty(mAdapter.getAllChooseId()) ? View.GONE:View.VISIBLE);
				mAdapter.notifyDataSetChanged();

			}
		});

	}

}
