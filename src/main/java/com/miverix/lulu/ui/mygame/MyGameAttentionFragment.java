/*
 * Shows the games the member follows in a pull-to-refresh list and marks which of them are
 * installed. When the activity is created it sets up the list and adapter, starts LoadData, and
 * registers a package-added receiver that onDestroy unregisters. LoadData runs on a background
 * thread. It fetches the followed games and the full catalogue, then matches catalogue names
 * against installed app names. It flags followed games with matching names as installed and caches
 * the installed list. Back on the UI thread, it fills the adapter or shows an empty or
 * network-error view.
 */
package com.miverix.lulu.ui.mygame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.miverix.lulu.R;
import com.miverix.lulu.adapters.MyGameAttentionAdapter;
import com.miverix.lulu.cache.CacheManager;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.httpresult.ResponseGame;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.net.MyGameHttpClient;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.InstalledGameUtil;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我关注的游戏
 */
public class MyGameAttentionFragment extends BaseFragment {

	public MyGameAttentionFragment() {
		super(R.layout.gift_geted_fragment);
	}

	private MyGameAttentionAdapter myGameAttentionAdapter;
	private List<Game> list;
	private XListView mListView;
	/**
	 * responseGame holds the followed games shown in the list. responseAllGame is the full
	 * catalogue and is used only to detect installed games.
	 */
	private ResponseGame responseGame;// 关注的
	private ResponseGame responseAllGame;
	private InstalledGameUtil installGameUtil;
	/**
	 * Catalogue games found to be installed. The list is rebuilt on each load and cached under
	 * install_game.
	 */
	private List<Game> installedGame;
	private MyGameHttpClient myGameHttp;
	private BroadcastReceiver receiver =new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
		}
	};

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		list = new ArrayList<Game>();
		myGameHttp = new MyGameHttpClient();
		installGameUtil = new InstalledGameUtil(getActivity());
		installedGame = new ArrayList<Game>();
		initGuildListView();
		LoadData();
		IntentFilter filter = new IntentFilter();
		// Package broadcasts carry a package: data URI, so the filter needs this scheme to match.
		filter.addDataScheme("package");
		filter.addAction("android.intent.action.PACKAGE_ADDED");
		getActivity().registerReceiver(receiver,filter);
	}

	public void initGuildListView() {
		mListView = (XListView) getView().findViewById(R.id.xlistview);
		// Only pull-to-refresh is enabled; loading more pages is turned off.
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(true);
		myGameAttentionAdapter = new MyGameAttentionAdapter(getActivity(), list);
		mListView.setAdapter(myGameAttentionAdapter);
		mListView.onLoading();
		mListView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				// A pull refresh only stops the refresh indicator; it does not call LoadData.
				refreshPull();
			}

			@Override
			public void onLoadMore() {
				refreshLoad();
			}
		});
	}

	public void LoadData() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				responseGame = myGameHttp.getFocuseGame(GlobalData
						.getInstance().getMemberId());
				responseAllGame = myGameHttp.getAllGame();
				List<CharSequence> localApp = installGameUtil
						.getInstallAppNameList();
				// Cleared first so that a retry does not add the same game twice.
				installedGame.clear();
				if (responseAllGame.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
					List<Game> gameList = responseAllGame.getGameList();
					for (int i = 0; i < gameList.size(); i++) {
						Game m = gameList.get(i);
						// Games with an empty game_cname are skipped. Names are compared after
						// trimming, so " Foo " matches "Foo".
						if (!TextUtils.isEmpty(m.getGame_cname())) {
							for (int j = 0; j < localApp.size(); j++) {
								String appName = String.valueOf(localApp.get(j))
										.trim();
								if (appName.equals(m.getGame_cname().trim())) {
									m.setInstall(true);
									installedGame.add(m);
									// Stopping at the first matching app adds each game at most
									// once.
									break;
								}
							}
						}
					}
				}
				
				if (responseGame.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS) {
					List<Game> gameList = responseGame.getGameList();
					if (gameList != null && gameList.size() > 0) {
						for (int i = 0; i < gameList.size(); i++) {
							Game m = gameList.get(i);
							// A followed game is flagged when its trimmed name equals any
							// installed game's name. Followed games that are missing from the
							// catalogue stay unflagged.
							for (int j = 0; j < installedGame.size(); j++) {
								String appName = installedGame.get(j).getGame_cname();
								if (m.getGame_cname() != null && m.getGame_cname().trim().equals(appName.trim())) {
									m.setInstall(true);
								}
							}
						}
					}
				}
			
				// 缓存安装游戏以便调用
				CacheManager.getInstance().setCacheObject("install_game", installedGame);
				// The fragment may have been detached while the thread ran; in that case no UI
				// update happens.
				if (getActivity() != null) {
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// On a valid response the followed games are appended to the adapter.
							// If the adapter then holds fewer than one item, the empty-state
							// message is shown.
							if (IsNetValidate(responseGame)) {
								myGameAttentionAdapter.addAll(responseGame.getGameList());
								hideLoading();
								if (myGameAttentionAdapter.getCount() < 1) {
									ShowEmpty("您似乎还没有关注任何游戏!");
								}
							} else {
								showErrorNetWork(new View.OnClickListener() {
									public void onClick(View v) {
										showLoading();
										// A retry reruns the whole load, including both requests.
										LoadData();
									}
								});
							}
							// Ends any refresh indicator, whatever the outcome.
							refreshPull();
						}
					});
				}
			}
		}).start();
	}

	/**
	 * 停止加载更多
	 */
	private void refreshLoad() {
		// Stops the load-more indicator only if it is running.
		if (mListView.getPullLoading()) {
			mListView.stopLoadMore();
		}

	}

	private void refreshPull() {
		if (mListView.getPullRefreshing())
			mListView.stopRefresh();
	}

	private void refreshInstallGameInfo(String packageName){
		
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		// Pairs with the registerReceiver call in onActivityCreated.
		getActivity().unregisterReceiver(receiver);

		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

}
