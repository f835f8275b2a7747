/*
 * Shows the current member's guilds in a pull-to-refresh list, fetched from the server LIMIT at a
 * time. getData sends a request carrying the shared offset. onRefresh, the edit broadcast and the
 * network-error retry reset offset to 0 and replace the rows, while onLoadMore appends the next
 * page. Offset advances and load-more is enabled only when a full page arrives, so a short page
 * ends paging. A receiver registered in onCreate and unregistered in onDestroy closes the screen
 * when an exit broadcast arrives.
 */
package com.miverix.lulu.ui.guild;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.easemob.chat.EMGroupManager;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.MyGuildListAdapter;
import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.ocs_volley.luluRequst.sociaty.GetSociatyIdByMemberIdRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.Util;
import com.miverix.lulu.widget.FloatingActionButton;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class MyGuildListActivity extends BaseActivity implements AdapterView.OnItemClickListener,
		XListView.IXListViewListener {
	private FloatingActionButton fab;
	private XListView mListView;
	private MyGuildListAdapter mAdapter;

	/**
	 * Page size. A response holding exactly this many items is taken to mean more pages may
	 * follow.
	 */
	private int LIMIT = 30;
	/**
	 * Count of items already fetched, sent as the next request's offset. After two full pages it
	 * is 60.
	 */
	private int offset = 0;

	private List<Guild> mList = new ArrayList<Guild>();

	public MyGuildListActivity() {
		super(R.layout.activity_my_guild_list);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBack("");
		setTitle("我的公会");
		initView();
		getData(true);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("action.exit_guild");
		intentFilter.addAction("action.edit_guild");

		registerReceiver(mRefreshBroadcastReceiver, intentFilter);

	}

	private void initView() {
		mListView = (XListView) findViewById(android.R.id.list);
		mListView.onLoading();
		mListView.setPullRefreshEnable(true);
		// Load-more stays off until a page comes back full.
		mListView.setPullLoadEnable(false);
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(this);

		mList = new ArrayList<Guild>(5);
		mAdapter = new MyGuildListAdapter(this, mList, EMGroupManager
				.getInstance().getAllGroups());
		mListView.setAdapter(mAdapter);

		fab = (FloatingActionButton) findViewById(R.id.floatButton);
		fab.attachToListView(mListView, FloatingActionButton.ShowType.always);
		fab.setShadow(false);

		fab.setColorNormal(0);
		fab.setColorPressed(0);
		fab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyGuildListActivity.this,
						CreateGuildActivity.class);
				startActivity(intent);
			}
		});
	}

	private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("action.exit_guild")) {
				finish();
			} else if (action.equals("action.edit_guild")) {
				// An edited guild can change what the list shows, so paging restarts from the
				// first page.
				offset = 0;
				getData(true);
			}
		}
	};

	/**
	 * isUpdate chooses between replacing the rows (refresh) and appending them (load more). It
	 * also decides which pull indicator is stopped when the response arrives.
	 */
	public void getData(final boolean isUpdate) {

		final GetSociatyIdByMemberIdRequest req = new GetSociatyIdByMemberIdRequest();
		GetSociatyIdByMemberIdRequest.GetSociatyIdByMemberIdReq reqParam = new GetSociatyIdByMemberIdRequest.GetSociatyIdByMemberIdReq();
		reqParam.limit = LIMIT;
		reqParam.offset = offset;
		reqParam.member_id = GlobalData.getInstance().getMemberId();
		req.setResquestBean(reqParam);
		req.setOnResquestListener(new NetHelper.IRequestListener<GetSociatyIdByMemberIdRequest.GetSociatyIdByMemberIdRes>() {

			@Override
			public void onComplete(GetSociatyIdByMemberIdRequest.GetSociatyIdByMemberIdRes response) {
				if (isUpdate) {
					// The rows are cleared only once the response is in, so the old rows stay
					// visible while the request runs.
					mAdapter.list.clear();
					stopRefresh();
				} else {
					stopLoadMore();
				}

				if (response.data != null && response.data.size() > 0) {
					mAdapter.addAll(response.data);

					// With LIMIT 30, a page of 30 moves offset from 0 to 30 and enables load-more.
					// A later page of 12 leaves offset at 30 and turns load-more off.
					if (response.data.size() == LIMIT) {
						offset += response.data.size();
						mListView.setPullLoadEnable(true);
					} else {
						mListView.setPullLoadEnable(false);
					}
				} else {
					// An empty page with errorCode 0 is a normal result. The empty message appears
					// only when the adapter has no rows, so an empty later page after earlier data
					// changes nothing visible.
					if (response.errorCode == 0) {
						if (mAdapter.getCount() < 1) {
							showEmpty("还没加入公会=_=!");
							mListView.setVisibility(View.GONE);
						}
					} else {
						Util.showToast(response.errorMessge);
					}
				}

			}

			@Override
			public void onException(VolleyError error) {
				// Both indicators are stopped because the failed call could have been either a
				// refresh or a load-more.
				stopRefresh();
				stopLoadMore();
				showErrorNetWork(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						hideAll();
						mListView.onLoading();
						// A retry always starts again from the first page.
						offset = 0;
						getData(true);
					}
				});
			}
		});
		req.excute();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Position 0 is the list header; positions past the data are the footer
		if (position < 1 || position > mList.size()) {
			return;
		}
		// Subtracting 1 skips the header row to reach the data index.
		Guild __guild = mList.get(position - 1);
		Intent intent = new Intent(this, GuildAfterJoinActivity.class);
		Bundle extras = new Bundle();
		extras.putString("sociaty_id", __guild.getSociaty_id());
		extras.putString("member_verify", __guild.getMember_verify());
		intent.putExtras(extras);
		startActivity(intent);

	}

	@Override
	public void onRefresh() {
		// Offset is reset first so the request asks for the first page.
		offset = 0;
		getData(true);
	}

	@Override
	public void onLoadMore() {
		// Offset is left where the last full page put it, so this request continues after the rows
		// already shown.
		getData(false);
	}

	private void stopLoadMore() {
		// Stopping only an active indicator lets both helpers be called after either kind of
		// request.
		if (mListView.getPullLoading()) {
			mListView.stopLoadMore();
		}
	}

	private void stopRefresh() {

		if (mListView.getPullRefreshing()) {
			mListView.stopRefresh();
		}
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		unregisterReceiver(mRefreshBroadcastReceiver);
	}
}
