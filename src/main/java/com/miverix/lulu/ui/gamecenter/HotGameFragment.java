/*
 * Shows a pull-to-refresh, paged list of hot games with a row of hall links, and opens a game's
 * detail screen by name. Every load (first display, pull-down, load-more or an error retry) first
 * fetches the hall links and then, on success, requests a page of games, so the link list is
 * refreshed before rows are added. The offset field counts pages between requests. The game list
 * is static so the static detail lookup can reach it, and after a refresh its first entry is an
 * empty placeholder row.
 */
package com.miverix.lulu.ui.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.volley.VolleyError;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.HotGameAdapter;
import com.miverix.lulu.control.DownloadManager;
import com.miverix.lulu.control.NotifyManager;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.GameInfo;
import com.miverix.lulu.entities.HallLink;
import com.miverix.lulu.ocs_volley.luluRequst.game.GetHotGameRequest;
import com.miverix.lulu.ocs_volley.luluRequst.hall.GetHallLinkRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class HotGameFragment extends BaseFragment {

	private HotGameAdapter hotGameAdapter;
	/**
	 * Static and handed to the adapter; after each refresh index 0 holds an empty Game
	 * placeholder, which startGameItemDeatil skips.
	 */
	private static List<Game> hotGameList = new ArrayList<Game>();
	private Context mContext;
	private XListView xlistview;
	private String LINK_TYPE = "2";
	private String SUB_TYPE = "1";
	private List<HallLink> hallLinkList = new ArrayList<HallLink>();
	/**
	 * Page index, not an item count: GetHotGame multiplies it by limit, and it advances only when
	 * a full page arrives.
	 */
	private int offset = 0;
	private int limit = 30;

	public HotGameFragment() {
		super(R.layout.layout_hot_game);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mContext = getActivity();
		offset = 0;
		initGuildListView();
		GetHallLink(true);
		// Both the adapter and the notification manager observe downloads; only the adapter is
		// unregistered again in onDestroyView.
		DownloadManager.getDownloadMgrInstance(mContext).registerObserver( hotGameAdapter);
		DownloadManager.getDownloadMgrInstance(mContext).registerObserver(NotifyManager.getNotifyMgrInstance(mContext));
	}

	@Override
	public void onResume() {
		// Redraws the rows when the fragment comes back, so they show any change made while it was
		// hidden.
		if (hotGameAdapter != null) {
			hotGameAdapter.notifyDataSetChanged();
		}
		super.onResume();
	}
	@Override
	public void onDestroyView() {
		DownloadManager.getDownloadMgrInstance(mContext).unRegisterObserver(hotGameAdapter);
		super.onDestroyView();
	}
	private void initGuildListView() {
		xlistview = (XListView) getActivity().findViewById(R.id.game_center_hot_game_list);
		xlistview.setPullLoadEnable(false);
		xlistview.setPullRefreshEnable(true);
		hotGameAdapter = new HotGameAdapter(getActivity(), xlistview,	hotGameList, hallLinkList);
		xlistview.setAdapter(hotGameAdapter);
		// Puts the list in its refreshing and loading state before the first request, which
		// onActivityCreated sends right after this method.
		xlistview.pullRefreshing();
		xlistview.onLoading();
		xlistview
				.setXListViewListener(new XListView.IXListViewListener() {
					@Override
					public void onRefresh() {
						// Pull-down restarts paging at the first page; load-more keeps the current
						// offset.
						offset = 0; 
						GetHallLink(true);
						
					}

					@Override
					public void onLoadMore() {
						GetHallLink(false);
					}
				});

	}
	/**
	 * 先取大厅链接，再取热门手游
	 */
	public void GetHallLink(final boolean isUpdate) {
		GetHallLinkRequest getHallLink = new GetHallLinkRequest();
		GetHallLinkRequest.GetHallReq getInfoReq = new GetHallLinkRequest.GetHallReq();
		getInfoReq.type =Integer.parseInt(LINK_TYPE);
		getInfoReq.sub_type = String.valueOf(SUB_TYPE);
		getHallLink.setResquestBean(getInfoReq);
		getHallLink.setOnResquestListener(new NetHelper.IRequestListener<GetHallLinkRequest.GetHallRes>() {
			@Override
			public void onComplete(GetHallLinkRequest.GetHallRes response) {
				// Cleared even when the server returns an error code or no links, so old links are
				// not kept; the game request follows either way.
				hallLinkList.clear();
				if (response.errorCode==0 && response.data != null && response.data.size()>0) {
					hallLinkList.addAll(response.data);
				}
				GetHotGame(isUpdate);
			}
			@Override
			public void onException(VolleyError error) {
				refreshPull();
				refreshLoad();
				showErrorNetWork(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						hideAll();
						xlistview.onLoading();
						offset = 0;
						GetHallLink(true);
					}
				});
			}
		});
		getHallLink.excute();
	}
	
	
	/**
	 * 热门手游
	 */
	public void GetHotGame(final boolean isUpdate) {
		GetHotGameRequest getHallLink = new GetHotGameRequest();
		GetHotGameRequest.GetHotGameReq getInfoReq = new GetHotGameRequest.GetHotGameReq();
		getInfoReq.limit=limit;
		// Offset is pages times limit: after two full pages offset is 2, so the request asks for
		// items from 60.
		getInfoReq.offset=offset*limit;
		getHallLink.setResquestBean(getInfoReq);
		getHallLink.setOnResquestListener(
				new NetHelper.IRequestListener<GetHotGameRequest.GetHotGameRes>() {
					@Override
					public void onComplete(GetHotGameRequest.GetHotGameRes response) {
						// A refresh empties the adapter and puts the placeholder row back before
						// the new page is appended.
						if (isUpdate) {
							hotGameAdapter.removeAll();
							hotGameList.add(new Game());
						}
						if (response.data != null && response.data.size()>0) {
							// A short page means the end: with limit 30, a reply of 12 turns
							// load-more off and leaves offset unchanged, while a reply of 30 bumps
							// offset and keeps load-more on. An empty reply changes neither.
							if (response.data.size()<limit) {
								xlistview.setPullLoadEnable(false);
							}else {
								offset++;
								xlistview.setPullLoadEnable(true);
							}
							hotGameAdapter.addAll(response.data);
						}
						
						// Only the spinner that started this request is stopped.
						if (isUpdate) {
							refreshPull();
						}else {	
							refreshLoad();
						}
						
					}
					@Override
					public void onException(VolleyError error) {
						refreshPull();
						refreshLoad();
						showErrorNetWork(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								hideAll();
								xlistview.onLoading();
								offset = 0;
								GetHallLink(true);
							}
						});
					}
				});
		getHallLink.excute();
	}
	
	private void refreshLoad() {
		// Stops the footer spinner only while a load-more is running.
		if (xlistview.getPullLoading()) {
			xlistview.stopLoadMore();
		}
	}

	private void refreshPull() {
		if (xlistview.getPullRefreshing()) {
			xlistview.stopRefresh();
		}
	}
	/**
	 * 按游戏名查找并进入详情（跳过首个占位项）
	 */
	public static void startGameItemDeatil(Context ctx, GameInfo info) {
		Game game = null;
		// Starts at 1 to skip the placeholder; with no break, the last row whose getGame_cname
		// matches wins.
		for (int i = 1; i < hotGameList.size(); i++) {
			if (hotGameList.get(i).getGame_cname().equals(info.mAppName)) {
				game = hotGameList.get(i);
			}
		}
		if (game != null) {
			Intent intent = new Intent(ctx, GameDetailActivity.class);
			Bundle extras = new Bundle();
			// The whole Game object goes to the detail screen as a Serializable extra under
			// game_info.
			extras.putSerializable("game_info", game);
			intent.putExtras(extras);
			ctx.startActivity(intent);
		}
	}
}
