/*
 * Lists guilds found by a type "1" search on the game name, five per page, with pull-to-refresh
 * and load-more. loadData runs the request on a new thread and posts the result to the UI thread.
 * There it replaces the list on refresh or appends to it on load-more, and advances offset.
 * Tapping a row opens GuildDetailActivity for that guild.
 */
package com.miverix.lulu.ui.hall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.miverix.lulu.R;
import com.miverix.lulu.adapters.GuildAdapter;
import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.entities.httpresult.ResponseGuild;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.ui.guild.GuildDetailActivity;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏吧-公会的Fragment
 *
 */
public class GameGuildFragment extends BaseFragment implements AdapterView.OnItemClickListener{
	private XListView xlistview;
	private List<Guild> guildList = new ArrayList<Guild>();
	private GuildAdapter guildListAdpater;
	/**
	 * Paging position sent to the server. It is reset to 0 on refresh and advanced only when a
	 * full page arrives.
	 */
	private int offset = 0;
	private int pageSize = 5;
	
	private String game_id;
	public static final String GAME_CNAME = "game_cname";
	private String game_cname;
	private String type = "1";

	public GameGuildFragment() {
		super(R.layout.guild_list_fragment);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		Bundle bundle = getArguments();
		if (bundle!=null) {
			game_id = bundle.getString("game_id");
			// game_cname, not game_id, is the value sent to the guild search.
			game_cname = bundle.getString(GAME_CNAME);
		}
		initGuildListView();
		loadData(true);
	}
	
	private void initGuildListView(){
		xlistview = (XListView) getView().findViewById(R.id.xlistview);
		// Load-more starts off and is only turned on once a full page has arrived.
		xlistview.setPullLoadEnable(false);
		xlistview.setOnItemClickListener(this);
		xlistview.setPullRefreshEnable(true);
		guildListAdpater = new GuildAdapter(getActivity(), guildList);
		xlistview.setAdapter(guildListAdpater);
		// Shows the refreshing header for the first load, and refreshPull later stops it.
		xlistview.pullRefreshing();
		xlistview.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				loadData(true);
			}

			@Override
			public void onLoadMore() {
				loadData(false);
			}
		});
	}
	
	private void refreshLoad() {
		// Stops the footer spinner only when a load-more is actually running.
		if (xlistview.getPullLoading()) {
			xlistview.stopLoadMore();
		}
	}

	private void refreshPull() {
		if (xlistview.getPullRefreshing()) {
			xlistview.stopRefresh();
		}
	}

	public void loadData(final boolean isUpdate) {// 刷新加载数据
		xlistview.onLoading();
			new Thread(new Runnable() {
				@Override
				public void run() {
					// Resetting offset here, before the request, makes a refresh always fetch the
					// first page.
					if (isUpdate) {
						offset = 0;
					}
					
					final ResponseGuild responseGuild = guildHttp.searchSociatyByType(type, game_cname, pageSize, offset);
					final android.app.Activity activity = getActivity();
					// If the fragment has been detached, getActivity() returns null, and the
					// result is dropped rather than posted.
					if (activity == null) {
						return;
					}
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// On refresh the old rows are cleared just before the new page is
							// appended, so the list is never briefly empty while the request is in
							// flight.
							if (IsNetValidate(responseGuild)) {// 网络正常
								if (isUpdate) {// 刷新
									guildListAdpater.list.clear();
								}
								
								guildListAdpater.addAll(responseGuild.getGuildList());
								
								// Load-more is enabled only when a non-null full page of
								// pageSize items arrives. Otherwise it is disabled.
								if (responseGuild.getGuildList() != null && responseGuild.getGuildList().size() >= pageSize) {
									xlistview.setPullLoadEnable(true);// 允许加载更多
									// Example with pageSize 5: a refresh returns 5 items, so
									// offset becomes 5 and load-more turns on. The next load-more
									// returns 3 items, which are appended, load-more turns off,
									// and offset stays at 5.
									offset += responseGuild.getGuildList().size();
								} else {
									xlistview.setPullLoadEnable(false);
								}
								hideLoading();
								if (guildListAdpater.list.size() <= 0) {
									showEmpty();
								}
							} else {// 网络异常
									// On a failed request the error view offers a retry, which
									// repeats the same kind of load (refresh or load-more).
									showErrorNetWork(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											showLoading();
											loadData(isUpdate);
										}
									});
								}
							// Whatever the outcome, the spinner matching the request type is
							// stopped.
							if (isUpdate) {// 刷新
								refreshPull();
							} else {// 加载更多
								refreshLoad();
							}
						}
					});
				}
			}).start();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 列表头部占一个位置
		Guild model = guildListAdpater.getItem(position - 1);
		Intent intent = new Intent(getActivity(), GuildDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("sociaty_id", model.getSociaty_id());
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
