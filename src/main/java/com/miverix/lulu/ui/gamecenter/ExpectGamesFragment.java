/*
 * Shows a pull-to-refresh list of games fetched in two steps: hall links of one fixed type, then a
 * page of games, both handed to an ExpectGameAdapter. GetHallLink always chains into GetGame on
 * success, so every refresh or load-more refetches the links before the game page. offset is a
 * page index shared by both paths; a refresh resets it to 0, and each full page advances it. The
 * static gameList is shared between the adapter and startGameItemDeatil, and the adapter is
 * registered with DownloadManager only between onActivityCreated and onDestroyView.
 */
package com.miverix.lulu.ui.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.volley.VolleyError;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.ExpectGameAdapter;
import com.miverix.lulu.control.DownloadManager;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.GameInfo;
import com.miverix.lulu.entities.HallLink;
import com.miverix.lulu.ocs_volley.luluRequst.game.GetGameRequest;
import com.miverix.lulu.ocs_volley.luluRequst.hall.GetHallLinkRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class ExpectGamesFragment extends BaseFragment{

	private Context mContext;
	private ExpectGameAdapter hotGameAdapter;
	private XListView xlistview;
	/**
	 * Static so startGameItemDeatil can search it without an instance; the same list object is
	 * given to the adapter.
	 */
	private static List<Game> gameList = new ArrayList<Game>();
	/**
	 * Query values for the hall-link request; LINK_TYPE is parsed to an int there.
	 */
	private String LINK_TYPE = "2";
	private String SUB_TYPE = "1";
	private List<HallLink> hallLinkList = new ArrayList<HallLink>();
	/**
	 * Page index, not a row count: GetGame sends offset * limit, so offset 2 asks for rows from
	 * 60.
	 */
	private int offset = 0;
	private int limit = 30;

	public ExpectGamesFragment () {
		super(R.layout.layout_expect_games);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		mContext = this.getActivity();
		offset = 0;

		initGuildListView();
		GetHallLink(true);

		// Registration needs hotGameAdapter, so it must follow initGuildListView; onDestroyView
		// undoes it.
		DownloadManager.getDownloadMgrInstance(mContext).registerObserver(hotGameAdapter);
	}

	@Override
	public void onDestroyView() {
		DownloadManager.getDownloadMgrInstance(mContext).unRegisterObserver(hotGameAdapter);
		super.onDestroyView();
	}

	private void initGuildListView() {
		xlistview = (XListView) this.getActivity().findViewById(R.id.game_center_expect_game_list);
		// Load-more stays off until a full page arrives in GetGame.
		xlistview.setPullLoadEnable(false);
		xlistview.setPullRefreshEnable(true);

		hotGameAdapter = new ExpectGameAdapter(getActivity(), xlistview, gameList, hallLinkList);
		xlistview.setAdapter(hotGameAdapter);

		// Shows the refresh indicator for the first load; refreshPull stops it when a reply or
		// error arrives.
		xlistview.pullRefreshing();

		xlistview.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				offset = 0;
				GetHallLink(true);

			}

			@Override
			public void onLoadMore() {
				// Leaves offset as it is, so the next page is requested; the hall links are still
				// fetched again.
				GetHallLink(false);

			}

		});
	}

	@Override
	public void onResume() {
		// Redraws rows when the fragment returns to the foreground.
		if(hotGameAdapter != null) {
			hotGameAdapter.notifyDataSetChanged();
		}
		super.onResume();
	}

	public void GetHallLink(final boolean isUpdate){
		GetHallLinkRequest getHallLink = new GetHallLinkRequest();
		GetHallLinkRequest.GetHallReq getInfoReq = new GetHallLinkRequest.GetHallReq();
		getInfoReq.type = Integer.parseInt(LINK_TYPE);
		getInfoReq.sub_type = String.valueOf(SUB_TYPE);
		getHallLink.setResquestBean(getInfoReq);
		getHallLink.setOnResquestListener(new NetHelper.IRequestListener<GetHallLinkRequest.GetHallRes>() {

			@Override
			public void onComplete(GetHallLinkRequest.GetHallRes response) {
				// Cleared on every reply; a non-zero errorCode or empty data leaves it empty, but
				// the game request still goes ahead.
				hallLinkList.clear();
				if(response.errorCode == 0 && response.data != null && response.data.size() > 0){
					hallLinkList.addAll(response.data);
				}
				GetGame(isUpdate);
			}

			@Override
			public void onException(VolleyError error) {
				// Both indicators are stopped, whichever started the request, and the retry button
				// reloads from the first page.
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

	public void GetGame(final boolean isUpdate) {
		GetGameRequest getHallLink = new GetGameRequest();
		GetGameRequest.GetGameReq getInfoReq = new GetGameRequest.GetGameReq();
		getInfoReq.limit = limit;
		getInfoReq.offset = offset * limit;
		getHallLink.setResquestBean(getInfoReq);
		getHallLink.setOnResquestListener(new NetHelper.IRequestListener<GetGameRequest.GetGameRes>() {

			@Override
			public void onComplete(GetGameRequest.GetGameRes response) {
				// Null data leaves the rows untouched; only the indicator is stopped below.
				if(response.data != null){
					if (isUpdate) {
						// A refresh empties the adapter and puts a blank Game at the head of
						// gameList before the new rows are added.
						hotGameAdapter.removeAll();
						gameList.add(new Game());
					}

					if (response.data != null && response.data.size() > 0) {
						// With limit 30, a page of 29 ends paging; exactly 30 moves to the next
						// page and enables load-more.
						if(response.data.size() < limit){
							xlistview.setPullLoadEnable(false);
						}else{
							offset ++;
							xlistview.setPullLoadEnable(true);
						}
						hotGameAdapter.addAll(response.data);
					}
				}

				// Stops only the indicator that matches the kind of request.
				if (isUpdate) {
					refreshPull();
				} else {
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
		// Stopping is skipped unless that gesture is active.
		if (xlistview.getPullLoading()) {
			xlistview.stopLoadMore();
		}
	}

	private void refreshPull() {
		if (xlistview.getPullRefreshing()) {
			xlistview.stopRefresh();
		}
	}

	public static void startGameItemDeatil(Context ctx, GameInfo gameInfo) {
		Game gameObj = null;
		// index 0 holds the placeholder entry added on refresh
		for(int i=1; i< gameList.size(); i++){
			// Matches on getGame_cname against mAppName with no break, so the last match wins;
			// with no match nothing opens.
			if(gameList.get(i).getGame_cname().equals(gameInfo.mAppName)){
				gameObj = gameList.get(i);
			}
		}
		if(gameObj != null){
			Intent intent = new Intent(ctx, GameDetailActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("game_info", gameObj);
			intent.putExtras(bundle);
			ctx.startActivity(intent);
		}

	}

}
