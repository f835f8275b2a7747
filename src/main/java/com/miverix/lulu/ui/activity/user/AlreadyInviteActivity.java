/*
 * Shows a paged, pull-to-refresh list of users the member has invited. The first page is fetched
 * through a cached request keyed by the member id, and pull-down fetches it again. Each response
 * sets nextPageUrl, which switches pull-up loading on or off. Pull-up follows that URL to append
 * the next page.
 */
package com.miverix.lulu.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;

import com.prinetra.im.db.DBInterface;
import com.prinetra.im.db.entity.UserEntity;
import com.prinetra.im.util.NetworkUtil;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.session.UserSession;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.ForumApi;
import com.miverix.lulu.http.model.User;
import com.miverix.lulu.ui.adapter.invite.InvitedUserAdapter;
import com.miverix.lulu.ui.base.BPullRefreshActivity;

import java.util.ArrayList;
import java.util.List;

public class AlreadyInviteActivity extends BPullRefreshActivity {
	InvitedUserAdapter inviteAdapter;
	/**
	 * Kept so onInvitedUsersLoaded can read the list stored under this request's URL.
	 */
	private ApiRequest request;
	private String nextPageUrl;
	List<UserEntity> invitedUsers;

	@Override
	protected int getLayoutResId() {
		return R.layout.aty_already_invite;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setLeftIcon(0);
		setLeftTextAction("已邀请好友");
		setEmptyMessage("抱歉~您还未邀请任何好友");
		initAdapter();
		invitedUsers = DBInterface.instance().loadAllUsers();
		requestInvitedUsers();
	}

	private void initAdapter() {
		inviteAdapter = new InvitedUserAdapter(context, new ArrayList<User>());
		refreshListView.setAdapter(inviteAdapter);
		refreshListView.setOnItemClickListener(new InvitedUserClickListener(this));
	}

	private void requestInvitedUsers() {
		request = ForumApi.getInstance().getInvitedUsers();
		// The cache key includes the member id, so accounts do not share cached results.
		utils.requestCached(context, getPageDelegate(),
				request.url, request.params, "",
				"alreadyInvite" + UserSession.getInstance().getMemberId(),
				new InvitedUsersCallback(this));
	}

	/**
	 * Shows the empty message when the network is up and the error state when it is not.
	 */
	final void updateLoadState() {
		if(NetworkUtil.isNetworkAvailable(context)) {
			showState(STATE_EMPTY);
		} else {
			showState(STATE_ERROR);
		}
	}

	void onInvitedUsersLoaded(DbQuery result, boolean isRefresh) {
		List<User> datas = result.getListForUrl(User.class, request.url);
		nextPageUrl = result.getNextPageUrl();
		// A true flag appends to the adapter; otherwise an empty list shows the empty state and
		// any other result, null included, replaces the list.
		if(isRefresh) {
			inviteAdapter.addList(datas);
		} else {
			if (datas != null && datas.isEmpty()) {
				showState(STATE_EMPTY);
			} else {
				inviteAdapter.setList(datas);
			}
		}
		// Pull-up is allowed only while another page exists.
		if(!TextUtils.isEmpty(nextPageUrl)) {
			refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		} else {
			refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
		refreshListView.onRefreshComplete();
	}

	@Override
	public void onPullDownRefresh() {
		super.onPullDownRefresh();
		requestInvitedUsers();
	}

	@Override
	public void onPullUpLoadMore() {
		super.onPullUpLoadMore();
		// Requires a non-empty next URL that contains "http" before loading more.
		if(!TextUtils.isEmpty(nextPageUrl) && nextPageUrl.contains("http")) {
			utils.request(context, getPageDelegate(),
					nextPageUrl, null, "", new InvitedUsersMoreCallback(this));
		}
	}

	@Override
	protected PullToRefreshBase.Mode getPullMode() {
		return PullToRefreshBase.Mode.BOTH;
	}
}
