/*
 * Lists the forum posts a member has collected in a pull-to-refresh list backed by CollectAdapter.
 * The member id and name come from intent extras. When the id is the logged-in member's, the
 * titles switch to the own-list wording and the session's member name replaces the extra.
 * loadCollects fetches the list through ForumApi with a cache keyed by member name, and pull-up
 * follows the nextUrl from the last response; both paths feed handleResult, which also sets the
 * pull mode. On one's own list, a long-press records the item's id and opens a confirm dialog
 * whose confirm button runs cancelCollect; a successful cancel reloads the list.
 */
package com.miverix.lulu.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.prinetra.im.util.NetworkUtil;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.ForumApi;
import com.miverix.lulu.http.model.ForumBodyBean;
import com.miverix.lulu.ui.adapter.user.CollectAdapter;
import com.miverix.lulu.ui.base.BPullRefreshActivity;
import com.miverix.lulu.ui.widget.dialog.ConfirmDialog;
import com.miverix.lulu.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BPullRefreshActivity {

	public static final String MEMBER_ID_KEY = "member_id";

	ConfirmDialog cancelDialog;

	CollectAdapter adapter;
	/**
	 * Compared with UserSession's member id to decide the titles and whether a long-press may
	 * cancel a collect.
	 */
	public int memberId;
	private ApiRequest listRequest;// 用户收藏请求
	private List<ForumBodyBean> collects;
	private ApiRequest cancelRequest;// 取消收藏请求
	/**
	 * Id of the collect entry picked by long-press. cancelCollect refuses zero or below, which
	 * includes the default 0 before any long-press.
	 */
	private int collectId;

	public static final String MEMBER_NAME_KEY = "ARGS_STRING_MEMBER_NAME";
	private String memberName;//接到帖子的昵称

	@Override
	protected int getLayoutResId() {
		return R.layout.aty_my_collect;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		collects = new ArrayList<ForumBodyBean>();
		memberId = getIntent().getExtras().getInt(MEMBER_ID_KEY);
		// Both values are read from getExtras(), so the starting intent must supply them. For the
		// own list, initList overwrites the name.
		memberName = getIntent().getExtras().getString(MEMBER_NAME_KEY);

		initList();
	}

	private void initList() {
		adapter = new CollectAdapter(this, collects);
		refreshListView.setAdapter(adapter);
		refreshListView.setOnItemClickListener(itemClickListener);
		// 长按对一个条目尽心取消收藏的操作
		refreshListView.setOnItemLongClickListener(itemLongClickListener);
		if (memberId != UserSession.getInstance().getMemberId()) {
			setLeftIcon(0);
			setLeftTextAction("TA的收藏");
			setEmptyMessage("TA还没有收藏任何东西~");
		} else {
			setLeftIcon(0);
			setLeftTextAction("我的收藏");
			setEmptyMessage("您还没有收藏任何东西~");
			// loadCollects and its cache key use memberName, so the own list is requested by the
			// session's name.
			memberName =UserSession.getInstance().getMemberName();
		}
		//取消收藏对话框
		cancelDialog = new ConfirmDialog(context, "是否取消收藏？", "取消", "确定");
		cancelDialog.setOnConfirmListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cancelCollect();
			}
		});
		loadCollects();

	}

	/**
	 * 请求数据
	 */
	final void loadCollects() {

		listRequest = ForumApi.getInstance().getUserCollects(memberName);
		// The cache key joins "userCollect" with the member name, so each member's list is cached
		// separately. Cached data reaches handleResult with isFromCache true.
		utils.requestWithCache(context, getPageDelegate(), listRequest.method, listRequest.params, "",
				"userCollect" + memberName, new ResponseListener() {

					@Override
					public void onSuccess(DbQuery results) {
						handleResult(results, false, false);
					}

					@Override
					public void onCache(DbQuery dbQuery) {
						handleResult(dbQuery, false, true);
					}

					@Override
					public void onError(int code, String error) {
						refreshListView.onRefreshComplete();
						// The empty state appears only when nothing is listed yet, so a failed
						// refresh keeps rows that are already on screen.
						if (adapter.getList() == null || adapter.getList().isEmpty()) {
							showEmptyState();
						}
					}

					@Override
					public void onFailure(int code, String error, DbQuery dbQuery) {
						refreshListView.onRefreshComplete();
						if (adapter.getList() == null || adapter.getList().isEmpty()) {
							showEmptyState();
						}
					}
				});
	}

	/**
	 * A load error with nothing listed shows an empty state, and connectivity decides which one.
	 */
	final void showEmptyState() {
		// A failure while connected shows the empty state; a failure while offline shows the error
		// state.
		if (NetworkUtil.isConnected(context)) {
			showState(STATE_EMPTY);
		} else {
			showState(STATE_ERROR);
		}
	}

	// 处理拿到的数据
	final void handleResult(DbQuery dbQuery, boolean isLoadMore,
                            boolean isFromCache) {
		// Rows are read under the request's method name. On pull-up this is still the method of
		// the last loadCollects request.
		List<ForumBodyBean> datas = dbQuery.getList(ForumBodyBean.class,
				listRequest.method);

		// 如果传递过来的条目为0
		// 设括listview.mode为关闭
		if (isLoadMore) {
			adapter.addList(datas);
		} else {
			// A fresh load with no rows clears the adapter. From cache it only empties the list,
			// while a network result also shows the empty state.
			if (datas != null && !datas.isEmpty()) {
				adapter.setList(datas);
			} else {
				adapter.getList().clear();
				adapter.notifyDataSetChanged();
				if (!isFromCache) {
					showState(STATE_EMPTY);
				}

			}
		}
		if (adapter.getList() != null && adapter.getList().size() > 0) {

			nextUrl = dbQuery.getNextUrl();
			// Pull-up is enabled only when the next URL is non-empty and contains "http". Example:
			// an empty nextUrl sets PULL_FROM_START, while a full http address sets BOTH.
			if (TextUtils.isEmpty(nextUrl) || !nextUrl.contains("http")) {
				refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			} else {
				refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
			}
		} else {
			if (!isFromCache) {
				showState(STATE_EMPTY);
			}
			// With no rows at all, both pull directions are turned off.
			refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		}
		// nextUrl is refreshed even when the list is empty, so the next pull-up uses the latest
		// response's link.
		nextUrl = dbQuery.getNextUrl();
		refreshListView.onRefreshComplete();

	}

	/**
	 * 点击转到帖子详情
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			ForumBodyBean forum = (ForumBodyBean) parent
					.getItemAtPosition(position);
			// 收藏的帖子获取到ID和游戏图标；
			SystemUtils.gotoForumDetail(context, forum.getForum_id(), forum
					.getForum_icon());
		}

	};
	/**
	 * 长按出现取消收藏的对话框
	 */
	private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Only the owner can cancel a collect. Returning true consumes the long-press for
			// everyone, so no item click follows it.
			if (memberId == UserSession.getInstance().getMemberId()) {
				ForumBodyBean content = (ForumBodyBean) parent
						.getItemAtPosition(position);
				setCollectId(content);
			}
			return true;
		}

	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPullUpLoadMore() {
		super.onPullUpLoadMore();
		// Pull-up requests nextUrl as is, with no params, and handleResult appends the rows
		// because isLoadMore is true.
		utils.request(context, getPageDelegate(), nextUrl, null, "",
				new ResponseListener() {

					@Override
					public void onSuccess(DbQuery dbQuery) {
						handleResult(dbQuery, true, false);
					}

					@Override
					public void onCache(DbQuery dbQuery) {
						handleResult(dbQuery, true, true);
					}

					@Override
					public void onError(int code, String error) {
						refreshListView.onRefreshComplete();
					}

					@Override
					public void onFailure(int code, String error, DbQuery dbQuery) {
						refreshListView.onRefreshComplete();
					}
				});
	}

	@Override
	public void onPullDownRefresh() {
		super.onPullDownRefresh();
		loadCollects();
	}

	@Override
	protected PullToRefreshBase.Mode getPullMode() {
		return PullToRefreshBase.Mode.BOTH;
	}

	/**
	 * 取消收藏自己条目
	 * 
	 * @param forum
	 *            收藏的帖子
	 */
	private void setCollectId(ForumBodyBean forum) {
		// 收藏的帖子id
		this.collectId = forum.getId();
		cancelDialog.showDialog();

	}

	/**
	 * 点击取消收藏时激活的监听事件
	 */

	final void cancelCollect() {

		// Stops a confirm that arrives before a long-press has set a positive id.
		if (collectId <= 0) {
			ToastUtils.show(context, "无法取消收藏");
			return;
		}
		// The cancel request always uses the session's member name, whichever member's list is on
		// screen.
		cancelRequest = ForumApi.getInstance().cancelCollect(UserSession.getInstance().getMemberName(), collectId);
		utils.request(context, getPageDelegate(), cancelRequest.method,
				cancelRequest.params, "", new ResponseListener() {

					@Override
					public void onSuccess(DbQuery results) {
						if (cancelDialog.isShowing()) {
							cancelDialog.dismiss();
						}
						ToastUtils.show(context, "取消收藏成功");
						// The list is fetched again so that the cancelled post drops out.
						loadCollects();
					}

					@Override
					public void onCache(DbQuery dbQuery) {

					}

					@Override
					public void onError(int code, String error) {
						ToastUtils.show(context, "取消收藏失败");

					}

					@Override
					public void onFailure(int code, String error, DbQuery dbQuery) {
						ToastUtils.show(context, "取消收藏失败");
					}
				});
	}
	
	

}
