/*
 * Shows a paged, pull-to-refresh table of game server openings with a row of hall links. It also
 * opens a game's detail screen from a server row matched by name. As in the hot game list, each
 * refresh or load-more first fetches hall links and then, on success, a page of servers; offset
 * counts pages and advances only after a full page. Server rows pass through ServerUtils before
 * reaching the adapter, and after a refresh index 0 of the static server list is an empty
 * placeholder. A load_my_game broadcast reloads the first page of servers without fetching the
 * links again.
 */
package com.miverix.lulu.ui.gamecenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.android.volley.VolleyError;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.OpenServerAdapter;
import com.miverix.lulu.control.DownloadManager;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.GameInfo;
import com.miverix.lulu.entities.HallLink;
import com.miverix.lulu.entities.Server;
import com.miverix.lulu.ocs_volley.luluRequst.game.GetServerRequest;
import com.miverix.lulu.ocs_volley.luluRequst.hall.GetHallLinkRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.util.ServerUtils;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class OpenServerFragment extends BaseFragment {
	
	private Context mContext;
	private XListView xlistview;
	/**
	 * Sent as an int directly; the hall link request uses the same type 2 and sub type 1 as the
	 * hot game list.
	 */
	private int LINK_TYPE = 2;
	private String SUB_TYPE = "1";
	private int offset = 0;
	private int limit = 30;
	private List<HallLink> mOpenGameLink = new ArrayList<HallLink>();

	
	private BroadcastReceiver mOpenServerReceiver;
	/**
	 * Same action string as MyGameFragment's constant, so one broadcast reloads both lists.
	 */
	public final static String ACTION_LOAD_MYGAME = "load_my_game";
	
	public OpenServerFragment() {
		super(R.layout.layout_open_server);
	}

	private OpenServerAdapter serverAdpater;
	/**
	 * Static so startGameItemDeatil can search it; it is also the list given to the adapter.
	 */
	private static List<Server> listServer = new ArrayList<Server>();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mContext =  getActivity();
		setTitle("开服表");
		offset = 0;
		initGuildListView();
		GetHallLink(true);
		DownloadManager.getDownloadMgrInstance(mContext).registerObserver(serverAdpater);
		registMyGameReceiver();
	}
	@Override
	public void onDestroyView() {
		DownloadManager.getDownloadMgrInstance(mContext).unRegisterObserver( serverAdpater);
		super.onDestroyView();
	}
	@Override
	public void onResume() {
		if (serverAdpater != null) {
			serverAdpater.notifyDataSetChanged();
		}
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Both checks keep this from failing when the activity is already gone or the receiver was
		// never registered.
		if (getActivity() != null && mOpenServerReceiver != null) {
			getActivity().unregisterReceiver(mOpenServerReceiver);
		}
	}

	private void initGuildListView() {
		
		xlistview = (XListView) getActivity().findViewById(R.id.game_center_open_server_list);
		xlistview.setPullLoadEnable(false);
		xlistview.setPullRefreshEnable(true);
		serverAdpater = new OpenServerAdapter(mContext, xlistview, listServer,mOpenGameLink);
		xlistview.setAdapter(serverAdpater);
		xlistview.pullRefreshing();
		xlistview.onLoading();
		xlistview.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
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
	 * 先取大厅链接，再取开服表
	 */
	public void GetHallLink(final boolean isUpdate) {
		GetHallLinkRequest getHallLink = new GetHallLinkRequest();
		GetHallLinkRequest.GetHallReq getInfoReq = new GetHallLinkRequest.GetHallReq();
		getInfoReq.type = LINK_TYPE;
		getInfoReq.sub_type = SUB_TYPE;
		getHallLink.setResquestBean(getInfoReq);
		getHallLink
				.setOnResquestListener(new NetHelper.IRequestListener<GetHallLinkRequest.GetHallRes>() {
					@Override
					public void onComplete(GetHallLinkRequest.GetHallRes response) {
						// Links are cleared even on an error code or an empty reply, and servers
						// are requested either way.
						mOpenGameLink.clear();
						if (response.errorCode == 0 && response.data != null
								&& response.data.size() > 0) {
							mOpenGameLink.addAll(response.data);
						}
						GetServer(isUpdate);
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
	 * 开服表
	 */
	public void GetServer(final boolean isUpdate) {
		GetServerRequest getHallLink = new GetServerRequest();
		GetServerRequest.GetServerReq getInfoReq = new GetServerRequest.GetServerReq();
		getInfoReq.limit = limit;
		// Offset holds a page index: on the third page offset is 2 and the request starts at item
		// 60.
		getInfoReq.offset = limit * offset;
		getHallLink.setResquestBean(getInfoReq);
		getHallLink
				.setOnResquestListener(new NetHelper.IRequestListener<GetServerRequest.GetServerRes>() {
					@Override
					public void onComplete(GetServerRequest.GetServerRes response) {
						// A refresh clears the adapter and puts the placeholder Server back at
						// index 0.
						if (isUpdate) {
							serverAdpater.removeAll();
							listServer.add(new Server());
						}
						if (response.data != null && response.data.size() > 0) {
							// A reply shorter than limit ends paging; a full reply of 30 bumps
							// offset and enables load-more. An empty reply changes neither.
							if (response.data.size() < limit) {
								xlistview.setPullLoadEnable(false);
							} else {
								offset++;
								xlistview.setPullLoadEnable(true);
							}
							// The current list, placeholder included, and the new page both go to
							// ServerUtils, and the list it returns is appended to the adapter.
							List<Server> serverList = ServerUtils
									.getInstance().getSortedServerList(	listServer, response.data);// 排好序的数据
							serverAdpater.addAll(serverList);
						}

						if (isUpdate) {
							refreshPull();
						} else {
							refreshLoad();
						}

					}

					@Override
					public void onException(VolleyError error) {
						// Unlike the error path in GetHallLink, only the spinner for this kind of
						// request is stopped.
						if (isUpdate) {
							refreshPull();
						} else {
							refreshLoad();
						}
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
		Server model = null;
		// Index 0 is skipped as the placeholder; with no break, the last server whose getGame_name
		// matches wins.
		for (int i = 1; i < listServer.size(); i++) {
			if (listServer.get(i).getGame_name().equals(info.mAppName)) {
				model = listServer.get(i);
			}
		}
		if (model != null) {
			Intent intent = new Intent(ctx, GameDetailActivity.class);
			Bundle extras = new Bundle();
			// A Game is built from the server's id, name and getGame_log value, so the detail
			// screen gets the same game_info extra as from the hot game list.
			Game mGame = new Game();
			mGame.setGame_id(model.getGame_id());
			mGame.setGame_cname(model.getGame_name());
			mGame.setGame_log(model.getGame_log());
			extras.putSerializable("game_info", mGame);
			intent.putExtras(extras);
			ctx.startActivity(intent);
		}
	}
	
	private void registMyGameReceiver() {
		// Any receiver left from an earlier call is unregistered first, so the activity holds only
		// one.
		if (mOpenServerReceiver != null) {
			getActivity().unregisterReceiver(mOpenServerReceiver);
		}
		mOpenServerReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				// Resets to the first page and fetches servers only; the hall links from the last
				// load are kept.
				offset = 0;
				GetServer(true);
			}
		};
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ACTION_LOAD_MYGAME);
		getActivity().registerReceiver(mOpenServerReceiver, intentFilter);
	}
}
