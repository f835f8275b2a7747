/*
 * Lists who has signed in to a guild, with a total count, in a pull-to-refresh list that can page
 * forward. The request is built once from the guild id in the intent and reused for every
 * first-page load. Each response goes to handleSignIns, which replaces or appends to the adapter
 * list, stores the next-page URL, and turns pull-up on or off depending on whether that URL
 * exists.
 */
package com.miverix.lulu.ui.activity.guild;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.RequestBuilder;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.guild.GuildApi;
import com.miverix.lulu.http.model.UserSignIn;
import com.miverix.lulu.ui.adapter.guild.SignInAdapter;
import com.miverix.lulu.ui.base.BPullRefreshActivity;

import java.util.ArrayList;
import java.util.List;

public class UserSignInActivity extends BPullRefreshActivity {
	/**
	 * Built once in initData and reused by every refresh; its url also serves as the parse key in
	 * handleSignIns.
	 */
	private ApiRequest request;
	public static String EXTRA_SOCIATY_ID="SOCIATY_ID";
	private String sociatyId;
	/**
	 * This list instance is given to the adapter at creation; later pages reach the adapter
	 * through setList and addList.
	 */
	private List<UserSignIn> signIns = new ArrayList<UserSignIn>();
	private SignInAdapter adapter;
	
	protected TextView totalView;

	protected LinearLayout countLayout;
	
	@Override
	protected int getLayoutResId() {
		return R.layout.activity_user_sign_in;
	}

	@Override
	protected PullToRefreshBase.Mode getPullMode() {
		// Both directions are allowed at first; handleSignIns narrows this to pull-down only once
		// no next page is left.
		return PullToRefreshBase.Mode.BOTH;
	}
	
	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		
		initView();
		initData();
		
		 onPullDownRefresh();
	}

	private void initView() {
		
		 totalView=(TextView) findViewById(R.id.activity_user_sign_in_text_view_total);
		 countLayout=(LinearLayout) findViewById(R.id.activity_user_sign_in_linear_layout_count);
		 
		 setEmptyMessage(getString(R.string.no_sign_in));
	}
	
	private void initData() {
		
		setLeftTextAction(getString(R.string.sociaty_already_sign));
		
		// The guild id arrives as an int extra and is sent as text; a missing extra becomes "0".
		sociatyId=String.valueOf(getIntent().getExtras().getInt(EXTRA_SOCIATY_ID));

		request = GuildApi.getInstance().getSignInList(sociatyId);
		request = RequestBuilder.build(request);
		
		adapter=new SignInAdapter(context, signIns);
		refreshListView.setAdapter(adapter);

	}
	
	@Override
	public void onPullDownRefresh() {
		utils.request(context, getPageDelegate(), request.url, request.params, "", new ResponseDelegate() {
			protected void onSuccess(DbQuery dbQuery)
            {
              handleSignIns(dbQuery, true);
            }
            public void onError(int code,String message)
            {
              showState(STATE_ERROR);
              ToastUtils.show(UserSignInActivity.this.context, message);
              UserSignInActivity.this.refreshListView.onRefreshComplete();
            }
		});
	};
	
	@Override
	public void onPullUpLoadMore() {
		super.onPullUpLoadMore();
		// When nextUrl is empty a pull-up requests nothing beyond the base class call.
		if (!TextUtils.isEmpty(this.nextUrl))
			utils.request(this.context, getPageDelegate(), this.nextUrl, null, "",
					new ResponseDelegate() {
						protected void onSuccess(DbQuery dbQuery) {
							UserSignInActivity.this.handleSignIns(
									dbQuery, false);
						}

						public void onError(
								int code,
								String message) {
							UserSignInActivity.this.showState(STATE_ERROR);
							ToastUtils.show(UserSignInActivity.this.context,
									message);
							UserSignInActivity.this.refreshListView.onRefreshComplete();
						}
					});
	};
	
	private void handleSignIns(DbQuery dbQuery, boolean refresh){
		List signInList=dbQuery.parseList(UserSignIn.class, request.url);
		nextUrl = dbQuery.getNextUrl();
		// A next-page URL keeps pull-up enabled; without one only pull-down remains, so
		// onPullUpLoadMore is not triggered for a page that does not exist.
		if (!TextUtils.isEmpty(nextUrl))
			refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		else
			refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		if (refresh) {
			adapter.setList(signInList);
		} else {
			adapter.addList(signInList);
		}
		// The count comes from the response total, not the list size: a total of 5 shows "5人已签到"
		// and reveals the count row, while 0 or less hides it and shows the empty state.
		int num = dbQuery.getTotal();
        if (num > 0)
        {
          this.totalView.setText(String.valueOf(num) + "人已签到");
          countLayout.setVisibility(View.VISIBLE);
        }
        else
        {
        	countLayout.setVisibility(View.GONE);
        	showState(STATE_EMPTY);
        }
        
        adapter.notifyDataSetChanged();
        refreshListView.onRefreshComplete();
	}

}
