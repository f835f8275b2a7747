/*
 * Shows a pull-to-refresh list of games fetched with SearchGameAction (type "0", empty key) and
 * keeps each row's install and download state current. afterCreate builds the adapter with the
 * installed-game list and triggers the first refresh. A refresh reloads page 1 and replaces the
 * rows; load-more appends the page held in the base class's page counter. Between onResume and
 * onPause the fragment is a DownloadManager listener, and tasks are matched to rows by comparing
 * the task's extra data with getGame_cname().
 */
package com.miverix.lulu.view.main.discover.function;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.download.DownloadListener;
import com.obsadex.android.download.DownloadManager;
import com.obsadex.android.download.data.loader.DownloadTaskDao;
import com.obsadex.android.download.data.model.DownloadStatus;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.discover.SearchGameAction;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.game.GameModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.discover.adapter.FriendPlayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc：好友在玩
 */
public class FriendsPlayFragment extends AbsPullRefreshFragment implements AdapterView.OnItemClickListener, DownloadListener {
	@Override
	protected PullToRefreshBase.Mode setMode() {
		// BOTH enables pull-down refresh and pull-up load-more, which call onRefresh and
		// onLoadMore.
		return PullToRefreshBase.Mode.BOTH;
	}

	private FriendPlayAdapter mAdapter;
	private List<String> installGameList;


	@Override
	protected int getLayoutId() {
		return R.layout.frg_friend_play;
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		getSearchList("0", "", 1, false);
	}

	@Override
	public void onLoadMore() {
		super.onLoadMore();
		// page comes from the base class; while it is 1 or less, load-more fetches nothing.
		if (page > 1) {
			getSearchList("0", "", page, true);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Subtracts 1 from the list position to get the adapter index, so position 1 opens the
		// first game.
		GameModel gameModel = mAdapter.getItem(position - 1);
		Bundle bundle = new BundleWidth().with("game_id", gameModel.getGame_id()).with("game_name", gameModel.getGame_cname()).get();
		JumpToActivity.jumpTo(mContext, NewGameDetailFragment.class, bundle);
	}


	/**
	 * 获取游戏搜索列表
	 *
	 * @param type      搜索类型
	 * @param key       搜索关键字
	 * @param pageindex 页码
	 */
	private void getSearchList(String type, String key, int pageindex, final boolean isMore) {
		SearchGameAction searchGameAction = new SearchGameAction(type, key, pageindex);
		postAction(searchGameAction, new RequestCallback<BaseListData<GameModel>>() {
			@Override
			public void onSuccess(BaseListData<GameModel> gameModelBaseListData) {
				if (gameModelBaseListData != null && gameModelBaseListData.isSuccess()) {
					List<GameModel> list = gameModelBaseListData.getList();
					// isMore false replaces every row (refresh); true appends the page
					// (load-more).
					if (!isMore) {
						mAdapter.reset(list);
					} else {
						mAdapter.addAll(list);
					}
					// Stores the next-page URL in the base class.
					setMoreUrl(gameModelBaseListData.getMoreUrl());
				}
				// Runs even on a null or unsuccessful response, so the refresh indicator and
				// loading page never stay up.
				mListView.onRefreshComplete();
				hidePage();
			}

			@Override
			public void onFail(ErrorType errorType) {
				mListView.onRefreshComplete();
				hidePage();
				ToastUtils.show(mContext,
						errorType.getMessage());

			}
		});
	}

	@Override
	protected void afterCreate(Bundle bundle) {
		super.afterCreate(bundle);
		setTitle("好友在玩");
		showPageLoading();
		// Installed-game snapshot the adapter uses to choose each row's button state.
		installGameList = Utils.getAppGameList(mContext);
		mAdapter = new FriendPlayAdapter(mContext, new ArrayList<GameModel>(), installGameList);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
		// Runs after the adapter is set, because the request callback writes into mAdapter.
		onRefresh();
	}

	@Override
	public void onResume() {
		super.onResume();
		//更新游戏按钮状态
		installGameList = Utils.getAppGameList(mContext);
		// Re-reads installed games because apps may have been installed or removed while the
		// fragment was paused.
		mAdapter.setInstalledList(installGameList);
		mAdapter.notifyDataSetChanged();

//		更新下载布局,注册下载监听
		DownloadManager.getInstance().addDownloadListener(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with the registration in onResume, so events stop arriving while the screen is
		// hidden.
		DownloadManager.getInstance().removeDownloadListener(this);
	}


	@Override
	public void onAdd(long taskId) {

	}

	@Override
	public void onStart(long taskId, int state) {

	}

	@Override
	public void onPrepared(long taskId) {

	}

	@Override
	public void onPause(long taskId, DownloadStatus downloadStatus) {

	}

	@Override
	public void onProgress(long taskId, int progress) {
		try {
			// Any exception, such as an unknown task, is swallowed and that progress update is
			// dropped.
			String name = DownloadTaskDao.getTask(taskId).getExtraData();
			if (mAdapter.getList() != null && mAdapter.getList().size() > 0) {
				for (int i = 0; i < mAdapter.getList().size(); i++) {
					GameModel gameModel = mAdapter.getList().get(i);
					if (gameModel.getGame_cname().equals(name)) {
						// The progress map is indexed by the same row position i; every row with a
						// matching name is updated.
						mAdapter.getmMapProgress().get(i).setProgress(progress);
					}
				}
			}
		} catch (Exception e) {
		}

	}

	@Override
	public void onComplete(long taskId) {
		// Redraws so rows pick up the finished download state.
		mAdapter.notifyDataSetChanged();

	}

	@Override
	public void onError(long taskId, com.obsadex.android.download.ErrorType errorType) {
		try {
			String name = DownloadTaskDao.getTask(taskId).getExtraData();
			if (mAdapter.getList() != null && mAdapter.getList().size() > 0) {
				for (GameModel gameModel : mAdapter.getList()) {
					if (gameModel.getGame_cname().equals(name)) {
						// One toast per matching row.
						ToastUtils.show(mContext, name + "下载失败");
					}
				}
			}
		} catch (Exception e) {
		}
		// Redraws even when the name lookup failed.
		mAdapter.notifyDataSetChanged();

	}

	@Override
	public void onWait(long taskId) {

	}

	@Override
	public void onSpeed(long taskId, long speed) {

	}

	@Override
	public void onDeleted(long taskId) {
		mAdapter.notifyDataSetChanged();

	}
}
