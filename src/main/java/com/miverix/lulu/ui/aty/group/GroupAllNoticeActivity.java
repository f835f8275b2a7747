/*
 * Lists a group's notices in a recycler view that supports pull-to-refresh and load-more. onCreate
 * reads the group id and member role, sets the title and registers for "newNotice" broadcasts,
 * then requests the first page. Only roles -1 and 10 get the 添加 action in the title bar. Responses
 * go to NoticeListCallback or NoticeReloadCallback, both of which hold this activity.
 */
package com.miverix.lulu.ui.aty.group;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.adapters.GroupNoticeAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;

import java.util.ArrayList;

public class GroupAllNoticeActivity extends BaseRecyclerViewActivity {

	@InjectView(R.id.notice_middle)
	protected LinearLayout notice_middle;

	int groupId;
	LoadingDialog loadingDialog;
	String loadMoreUrl;

	private int memberRole;
	/**
	 * The same receiver instance must be passed to unregisterReceiver in onDestroy.
	 */
	private BroadcastReceiver noticeReceiver = new NoticeReceiver(this);

	@Override
	protected RecyclerView.Adapter createAdapter() {
		return getNoticeAdapter();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		loadNotices(true);
	}

	private void initViews() {
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		// Missing extras default to 0, which gives group id 0 and a role without the add action.
		groupId = getIntent().getIntExtra(GroupNoticeActivity.GROUP_ID_EXTRA, 0);
		memberRole = getIntent().getIntExtra(GroupNoticeActivity.MEMBER_LEVEL_EXTRA, 0);
		registerReceiver(noticeReceiver, new IntentFilter("newNotice"));

		if (memberRole == -1 || memberRole == 10) {
			TitleBarManager.getInstance().setTitle(notice_middle, "群公告", "添加", new AddNoticeClickListener(this));
		} else {
			TitleBarManager.getInstance().setTitle(notice_middle, "群公告");
		}
	}

	@Override
	protected RecyclerView.LayoutManager getLayoutManager() {
		return null;
	}

	protected GroupNoticeAdapter getNoticeAdapter() {
		// The adapter the base class already holds is reused, and a new empty one is made only
		// when none exists, so createAdapter always returns that one instance.
		GroupNoticeAdapter adapter = (GroupNoticeAdapter) this.adapter;
		if (adapter == null) {
			adapter = new GroupNoticeAdapter(mContext, new ArrayList<>());
		}
		this.adapter = adapter;
		return (GroupNoticeAdapter) this.adapter;
	}

	@Override
	protected RefreshMode2 getRefreshMode() {
		return RefreshMode2.NeedRefreshAndLoadMore;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.groupnotice_fragment;
	}

	@Override
	protected void loadData() {
		loadNotices(false);
		stopRefreshing();
	}

	public void loadNotices(boolean flag) {

		// flag is true only for the first load from onCreate, which skips the load-more indicator;
		// loadData passes false.
		if (!flag) {
			showLoadingMore();
		}
		ApiRequest request = RequestBuilder.buildNoticeListRequest(String.valueOf(groupId));
		// The single request is wrapped in a one-element batch; the callback also receives the
		// unwrapped request and the flag.
		ApiRequest batchRequest = RequestBuilder2.build(new ApiRequest[]{request});
		vhttp.request(mContext, batchRequest.url, batchRequest.params, 0, new NoticeListCallback(GroupAllNoticeActivity.this, request, flag));
	}

	@Override
	protected void loadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// No request is made while loadMoreUrl is empty, but the refresh and load-more indicators
		// are hidden either way.
		if (!TextUtils.isEmpty(loadMoreUrl)) {
			vhttp.request(mContext, loadMoreUrl, null, 0, new NoticeReloadCallback(GroupAllNoticeActivity.this));
		}
		stopRefreshing();
		hideLoadMoreProgress();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(noticeReceiver);
	}

}
