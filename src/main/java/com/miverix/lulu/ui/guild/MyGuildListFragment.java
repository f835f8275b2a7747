/*
 * Loads the member's guilds on a background thread and shows them in a pull-to-refresh list, LIMIT
 * per page. init wires up the list and adapter, and onActivityCreated then starts the first
 * refresh. loadGuild guards with isLoading so that one load runs at a time. It fetches a page
 * through guildHttp on the worker thread, then posts to the UI thread to update the adapter, drop
 * waiting guilds, store the list in the application and advance offset. A refresh resets offset
 * and the application's stored guilds before fetching.
 */
package com.miverix.lulu.ui.guild;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.easemob.chat.EMGroupManager;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.MyGuildListAdapter;
import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.entities.httpresult.ResponseGuild;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class MyGuildListFragment extends BaseFragment implements
		AdapterView.OnItemClickListener, XListView.IXListViewListener {

	private XListView mListView;
	private MyGuildListAdapter mAdapter;
	private List<Guild> mList;
	/**
	 * Holds the page fetched by the worker thread; the Runnable posted to the UI thread reads it
	 * afterwards.
	 */
	private ResponseGuild response;
	/**
	 * 用于记录偏移量的值
	 */
	private int offset = 0;
	/**
	 * A page of exactly this many items is taken to mean more may exist.
	 */
	private static final int LIMIT = 5;

	private Thread mThread;

	public MyGuildListFragment() {
		super(R.layout.activity_my_guild_list);
	}

	private String member_id;
	private Activity mActivity;

	private void init() {
		mActivity = getActivity();
		mListView = (XListView) getView().findViewById(android.R.id.list);
		mListView.onLoading();
		mListView.setPullRefreshEnable(true);
		mListView.setPullLoadEnable(false);
		mListView.setXListViewListener(this);
		mListView.setOnItemClickListener(this);

		mList = new ArrayList<Guild>(5);
		mAdapter = new MyGuildListAdapter(mActivity, mList, EMGroupManager
				.getInstance().getAllGroups());
		mListView.setAdapter(mAdapter);
		member_id = GlobalData.getInstance().getMemberId();
		// A null member id or the value "0" finishes the host activity. init still returns
		// normally, and its caller goes on to load.
		if (member_id == null || member_id.equals("0")) {
			mActivity.finish();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
		loadGuild(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Position 0 is the list header, so row n maps to mList index n - 1.
		if (position >= 1) {
			Guild __guild = mList.get(position - 1);
			Intent intent = new Intent(mActivity, GuildAfterJoinActivity.class);
			Bundle extras = new Bundle();
			extras.putString("sociaty_id", __guild.getSociaty_id());
			extras.putString("member_verify", __guild.getMember_verify());
			intent.putExtras(extras);
			startActivity(intent);
		}

	}

	/**
	 * Set before the worker starts and cleared on the UI thread once the result is handled.
	 * Refresh or load-more requests that arrive in between are ignored.
	 */
	private boolean isLoading = false;

	private void loadGuild(final boolean isRefresh) {
		if (!isLoading) {
			isLoading = true;
			mThread = new Thread() {

				@Override
				public void run() {
					// A refresh resets paging and clears the application's guild store, so the
					// first page replaces what was kept there.
					if (isRefresh) {
						offset = 0;
						LuluApplication.getInstance().clearGuild();
					}

					response = guildHttp.getSociatyIdByMemberId(member_id,
							String.valueOf(LIMIT), String.valueOf(offset));
					// The fragment may have been detached while the request ran. Without an
					// activity there is no UI thread to post to, so the result is dropped.
					if (getActivity() == null) {
						return;
					}
					getActivity().runOnUiThread(new Runnable() {

						@Override
						public void run() {

							if (isRefresh) {
								// The rows are cleared before the empty check, so a refresh that
								// returns nothing leaves the list empty.
								mAdapter.list.clear();
								mAdapter.notifyDataSetChanged();
							}
							if (IsNetValidate(response)) {
								if (response.getGuildList() == null
										|| response.getGuildList().isEmpty()
										|| response.getGuildList().size() < 1) {
									if (mAdapter.getCount() < 1) {
										showEmpty();
										TextView tvEmpty = (TextView) getView()
												.findViewById(R.id.tvEmpty);
										if (tvEmpty != null) {
											tvEmpty.setText("您还没有创建任何公会,请点击右上角进行创建!");
										}
									}
									// This early return skips the shared tail below, so the
									// loading flag and the pull indicator are reset here as well.
									isLoading = false;
									mListView.setPullLoadEnable(false);
									if (isRefresh) {
										stopRefresh();
									} else {
										stopLoadMore();
									}
									return;
								}
								mAdapter.addAll(response.getGuildList());
								// Guilds whose member level is "100" are still waiting and are hidden
								List<Guild> waitingGuilds = new ArrayList<Guild>();
								// The scan covers every row in the adapter, not just the page just
								// added.
								for (Guild guild : mAdapter.getList()) {
									if (!TextUtils.isEmpty(guild
											.getMember_level())
											&& guild.getMember_level().equals(
													"100")) {
										waitingGuilds.add(guild);
									}
								}

								mAdapter.getList().removeAll(waitingGuilds);
								// The list given to the adapter in init is what gets stored in the
								// application.
								LuluApplication.getInstance().putGuildAll(
										mList);

								// Offset counts raw items received, including any waiting guilds
								// removed above. Pages of 5 and then 3 give offset 8, and the
								// short page turns load-more off.
								if (response.getGuildList().size() == LIMIT) {
									offset += response.getGuildList().size();
									mListView.setPullLoadEnable(true);
								} else {
									mListView.setPullLoadEnable(false);
									offset += response.getGuildList().size();
								}

								hideLoading();

								mAdapter.notifyDataSetChanged();
							} else {
								// The retry shows the loading view and refreshes from the first
								// page.
								showErrorNetWork(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										showLoading();
										loadGuild(true);
										mListView.setPullLoadEnable(false);
									}
								});
							}
							// Shared tail for the filled-page and error paths: the next load is
							// allowed and the indicator that started this load is stopped.
							isLoading = false;
							if (isRefresh) {
								stopRefresh();
							} else {
								stopLoadMore();
							}
						}
					});
				}
			};
			mThread.start();
		}
	}

	@Override
	public void onRefresh() {
		loadGuild(true);
	}

	@Override
	public void onLoadMore() {
		loadGuild(false);
	}

	private void stopLoadMore() {
		if (mListView.getPullLoading()) {
			mListView.stopLoadMore();
		}
	}

	private void stopRefresh() {

		if (mListView.getPullRefreshing()) {
			mListView.stopRefresh();
		}
	}

}
