/*
 * Shows the games that have joined a society in a pull-to-refresh list and lets the user correct a
 * game's URL. What the adapter displays comes from a loader over all stored EntryGameModel rows.
 * getEntryList posts an EntryGameAction, and its callback only stores the more-URL and ends the
 * refresh and page-loading states. A title-bar menu opens the add and delete screens, and an
 * AddGameEvent reloads page 1. The adapter calls back into SubmitUrl, which checks the URL, posts
 * an UpdateUrlAction and reloads page 1 when that succeeds.
 */
package com.miverix.lulu.view.main.sociaty.fragment;

import android.os.Bundle;
import android.view.View;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.sociaty.EntryGameAction;
import com.miverix.lulu.data.action.sociaty.UpdateUrlAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.model.base.BaseEntry;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.game.EntryGameModel;
import com.miverix.lulu.event.AddGameEvent;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.base.model.WindowMenu;
import com.miverix.lulu.view.main.sociaty.adapter.EntryGameAdapter;

import java.util.ArrayList;
import java.util.List;

public class EntryGameFragment extends AbsPullRefreshFragment implements EntryGameAdapter
		.SubmitUrlListen {

	/**
	 * Society id restored from the arguments under "sociaty_id"; it goes into every list and
	 * update request and is handed on to the add and delete screens.
	 */
	@Restore("sociaty_id")
	protected long mSociaty_Id;

	/**
	 * Backing list handed to the adapter in initInfo; it starts empty, and the loader's updates
	 * later replace the adapter contents through reset.
	 */
	private List<EntryGameModel> mGameModelList;
	private EntryGameAdapter mAdapter;
	/**
	 * Title-bar menu entries built by initRightTitle; onEventMainThread matches their guids.
	 */
	private List<WindowMenu> mMenuList;

	@Override
	public void onRefresh() {
		super.onRefresh();
		getEntryList(1, false);
	}

	@Override
	public void onLoadMore() {
		super.onLoadMore();
		// page is the base class's paging counter; at 1 or less no request is sent, so only the
		// base onLoadMore runs.
		if (page > 1) {
			getEntryList(page, true);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_add_entry;
	}

	@Override
	protected PullToRefreshBase.Mode setMode() {
		return PullToRefreshBase.Mode.BOTH;
	}

	@Override
	protected void afterCreate(Bundle savedInstanceState) {
		super.afterCreate(savedInstanceState);
		showPageLoading();
		// Order matters here: initInfo creates mAdapter, and the loader callback registered in
		// initSocietyData writes to it.
		initRightTitle();
		initInfo();
		initSocietyData();
		getEntryList(1, false);
	}

	private void initSocietyData() {
		Class c = EntryGameModel.class;
		ProviderCriteria pc = ProviderCriteriaFactory.createAllCriteria();
		// The loader watches every stored EntryGameModel (createAllCriteria) and resets the
		// adapter on each update; a null update is ignored and leaves the loading view showing.
		BasicListLoader<EntryGameModel> modelBasicListLoader = new BasicListLoader<>(c, new
				IUpdateListener<List<EntryGameModel>>() {
					@Override
					public void onUpdate(List<EntryGameModel> entryGameModels) {
						if (entryGameModels != null) {
							mAdapter.reset(entryGameModels);
							hidePage();
						}

					}
				}, pc);

		// restartLoader with the base class's mLoaderId starts this loader anew even if one with
		// that id already exists.
		getLoaderManager().restartLoader(mLoaderId, null, modelBasicListLoader);
	}

	private void initRightTitle() {
		mMenuList = new ArrayList<>();
		WindowMenu addMenu = new WindowMenu();
		addMenu.setText("添加游戏");
		addMenu.setGuid("addEntry");
		mMenuList.add(addMenu);
		WindowMenu deleteMenu = new WindowMenu();
		deleteMenu.setText("删除入驻游戏");
		deleteMenu.setGuid("deleteEntry");
		mMenuList.add(deleteMenu);
	}

	@Override
	public void onEventMainThread(Object object) {
		super.onEventMainThread(object);
		// Menu clicks arrive as WindowMenu events; the guid picks which fragment TitleBarActivity
		// hosts, and the popup is closed after the jump.
		if (object instanceof WindowMenu) {
			WindowMenu windowMenu = (WindowMenu) object;
			if (windowMenu.getGuid().equals("addEntry")) {
				Bundle bundle = new BundleWidth().with("targetClass", AddEntryGameFragment.class).with
						("sociaty_id", mSociaty_Id).get();
				JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
				hideWindow();
			} else if (windowMenu.getGuid().equals("deleteEntry")) {
				Bundle bundle = new BundleWidth().with("targetClass", DeleteEntryFragment.class).with
						("sociaty_id", mSociaty_Id).get();
				JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
				hideWindow();
			}
		} else if (object instanceof AddGameEvent) {
			// Adding a game elsewhere posts AddGameEvent; page 1 is fetched again as a fresh,
			// non-append request.
			getEntryList(1, false);
		}
	}

	private void initInfo() {
		setTitle("入驻游戏");
		setRightImage(R.mipmap.icon_list, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showWindow(mMenuList);
			}
		});
		mGameModelList = new ArrayList<>();
		mAdapter = new EntryGameAdapter(mContext, mGameModelList);
		mAdapter.setSubmitUrlListen(this);
		mListView.setAdapter(mAdapter);
	}

	/**
	 * 获取入驻列表
	 */
	private void getEntryList(final int page, final boolean isMore) {
		// The page parameter shadows the base field. The society id is sent as text, so 42 becomes
		// "42".
		EntryGameAction gameAction = new EntryGameAction("", page, "" + mSociaty_Id, isMore);
		postAction(gameAction, new RequestCallback<BaseListData<EntryGameModel>>() {
			@Override
			public void onSuccess(BaseListData<EntryGameModel> entryGameModelBaseListData) {
				if (entryGameModelBaseListData != null && entryGameModelBaseListData.isSuccess()) {
					// Only a successful response updates the more-URL; the items themselves reach
					// the list through the loader, not through this callback.
					setMoreUrl(entryGameModelBaseListData.getMoreUrl());
				}
				// Both callbacks end the refresh and hide the page view, so the pull indicator
				// stops whatever the result.
				mListView.onRefreshComplete();
				hidePage();
			}

			@Override
			public void onFail(ErrorType errorType) {
				ToastUtils.show(mContext, errorType.getMessage());
				mListView.onRefreshComplete();
				hidePage();
			}
		});
	}

	@Override
	public void SubmitUrl(EntryGameModel entryGameModel, String url) {
		// An invalid URL stops here with a toast, and no request is sent.
		if (Utils.isUrl(url)) {
			updateUrl(entryGameModel, url);
		} else {
			ToastUtils.show(mContext, "游戏地址错误");
		}
	}

	/**
	 * 更新游戏url
	 */
	private void updateUrl(final EntryGameModel entryGameModel, String url) {
		// The request carries the current user, the society, the edited game's entry id and the
		// new URL.
		UpdateUrlAction urlAction = new UpdateUrlAction(DragonApp.INSTANCE.getUserId_2(), mSociaty_Id,
				entryGameModel.getEntry_id(), url);
		showLoading("提交中...");
		postAction(urlAction, new RequestCallback<BaseEntry<String>>() {
			@Override
			public void onSuccess(BaseEntry<String> stringBaseEntry) {
				if (stringBaseEntry != null && stringBaseEntry.isSuccess()) {
					// A successful update reloads page 1 so the list can show the new URL.
					getEntryList(1, false);
				}
				hideLoading();
				// The server's message is shown whenever a body arrived, whether isSuccess holds
				// or not.
				if (stringBaseEntry != null) {
					ToastUtils.show(mContext, stringBaseEntry.getErrorMessge());
				}
			}

			@Override
			public void onFail(ErrorType errorType) {
				hideLoading();
				ToastUtils.show(mContext, errorType.getMessage());
			}
		});

	}

}
