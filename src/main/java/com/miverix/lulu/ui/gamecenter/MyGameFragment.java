/*
 * Shows the games the user follows in a pull-to-refresh list and opens a game's detail screen by
 * name. Each load fetches the whole followed list and replaces the adapter's contents. A load can
 * come from setup, a pull-down, an error retry or a load_my_game broadcast sent to the host
 * activity. No paging is done, so load-more stays off. The list is static so the static detail
 * lookup can read it, and the broadcast receiver lives from onActivityCreated until onDestroy.
 */
package com.miverix.lulu.ui.gamecenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;

import com.android.volley.VolleyError;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.MyGameAdapter;
import com.miverix.lulu.control.DownloadManager;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.GameInfo;
import com.miverix.lulu.ocs_volley.luluRequst.users.GetFocusGameRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.util.Util;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

public class MyGameFragment extends BaseFragment {

	private Context mContext;
	/**
	 * Static list handed to the adapter; unlike the hot game list it has no placeholder row, so
	 * lookups start at index 0.
	 */
	private static List<Game> mList = new ArrayList<Game>();
	private MyGameAdapter adapter;
	private XListView mListView;
	private int offset = 0;
	private int pageSize = 10;
	private BroadcastReceiver mMyGameReceiver;
	public final static String ACTION_LOAD_MYGAME = "load_my_game";

	public MyGameFragment() {
		super(R.layout.layout_my_game);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mContext = getActivity();
		offset = 0;
		initView();
		DownloadManager.getDownloadMgrInstance(mContext).registerObserver( adapter);
		registMyGameReceiver();
	}
	private void registMyGameReceiver() {
		// Keeps a second receiver from being registered on the activity if this runs again.
		if (mMyGameReceiver != null) {
			return;
		}
		mMyGameReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				// Any load_my_game broadcast triggers a full reload, the same as a pull-down.
				initLoad(true);
			}
		};
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ACTION_LOAD_MYGAME);
		getActivity().registerReceiver(mMyGameReceiver, intentFilter);
	}

	@Override
	public void onResume() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		super.onResume();
	}

	public void initView() {
		// Reads the fragment's own view, so this must run after the view exists, as it does from
		// onActivityCreated.
		mListView = (XListView) getView().findViewById(R.id.game_center_my_game_list);
		mListView.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				initLoad(true);
			}
			@Override
			public void onLoadMore() {
				initLoad(false);
			}
		});
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});
		// Load-more stays disabled because each request returns the full list; onLoadMore would
		// only repeat a reload.
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(true);
		mListView.onLoading();
		adapter = new MyGameAdapter(getActivity(), mListView, mList);
		mListView.setAdapter(adapter);
		// The first load starts here, after the adapter is attached, because its callback writes
		// into the adapter.
		initLoad(true);
	}

	public void initLoad(final boolean isUpdate) {
		GetFocusGameRequest request = new GetFocusGameRequest();
		GetFocusGameRequest.GetFocusGameReq req = new GetFocusGameRequest.GetFocusGameReq();
		request.setResquestBean(req);
		request.setOnResquestListener(
				new NetHelper.IRequestListener<GetFocusGameRequest.GetFocusGameRes>() {
					@Override
					public void onComplete(GetFocusGameRequest.GetFocusGameRes response) {
						// Only the pull-down spinner needs stopping, as load-more is never
						// enabled.
						refreshPull();
						// With a zero error code the list is replaced whole: by the items when
						// there are any, otherwise it is cleared and the empty-state message is
						// shown. A non-zero code shows the server's message and leaves the current
						// rows.
						if (response.errorCode == 0) {
							if (response.data!=null && response.data.size() >0) {
								adapter.removeAll();
								adapter.addAll(response.data);
							}else {
								adapter.removeAll();
								showEmpty("您似乎还没有关注任何游戏！");
							}
							
						} else {
							Util.showToast(response.errorMessge);
						}
					}
					@Override
					public void onException(VolleyError error) {
						refreshPull();
						showErrorNetWork(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// Retry shows the loading state and reloads from scratch.
									showLoading();
									initLoad(true);
								}
							});
					}
				});
				request.excute();
	}

	public static void startGameItemDeatil(Context ctx, GameInfo info) {
		Game game = null;
		for (int i = 0; i < mList.size(); i++) {
			if (mList.get(i).getGame_cname().equals(info.mAppName)) {
				game = mList.get(i);
			}
		}
		if (game != null) {
			Intent intent = new Intent();
			Bundle gameInfo = new Bundle();
			// Only the game id is passed, unlike the hot game and open server lookups, which pass
			// a Game object under game_info.
			gameInfo.putString("game_id", game.getGame_id());
			intent.setClass(ctx, GameDetailActivity.class);
			intent.putExtras(gameInfo);
			ctx.startActivity(intent);
		}
	}

	private void refreshLoad() {
		if (mListView.getPullLoading()) {
			mListView.stopLoadMore();
		}
	}

	private void refreshPull() {
		if (mListView.getPullRefreshing()) {
			mListView.stopRefresh();
		}
	}

	@Override
	public void onDestroyView() {
		DownloadManager.getDownloadMgrInstance(mContext).unRegisterObserver(adapter);
		super.onDestroyView();
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
	}

	@Override
	public void setInitialSavedState(Fragment.SavedState state) {
		super.setInitialSavedState(state);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with registMyGameReceiver: the receiver is removed from the same activity it was
		// registered on.
		getActivity().unregisterReceiver(mMyGameReceiver);
	}
	

}
