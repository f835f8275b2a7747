/*
 * Shows the games from the server catalogue whose Chinese name matches the label of an app
 * installed on the device. onActivityCreated creates the lists and helpers, then initGuildListView
 * shows any cached result at once and fetches the whole catalogue on a background thread. The
 * response is handed to LoadData on the UI thread, which matches names, caches the matches under
 * "install_game" and refills the adapter. Pull-to-refresh only stops the refresh indicator and
 * never fetches again.
 */
package com.miverix.lulu.ui.mygame;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.miverix.lulu.R;
import com.miverix.lulu.adapters.MyGameInstallAdapter;
import com.miverix.lulu.cache.CacheManager;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.httpresult.ResponseGame;
import com.miverix.lulu.net.MainHttpClient;
import com.miverix.lulu.net.MyGameHttpClient;
import com.miverix.lulu.ui.base.BaseFragment;
import com.miverix.lulu.util.InstalledGameUtil;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 已安装游戏fragment
 */
public class MyGameInstalledFragment extends BaseFragment
{

	private XListView mListView;

	/**
	 * list backs the adapter and starts as either the cached result or empty; installedGame
	 * gathers the matches found by LoadData, which only ever appends to it.
	 */
	private List<Game> list, installedGame;

	/**
	 * Written on the background thread and read only inside the runnable that same thread posts
	 * afterwards, so the UI code sees the new response.
	 */
	private ResponseGame responseAllGame;

	private MyGameInstallAdapter myGameInstallAdapter;

	private InstalledGameUtil installGameUtil;

	private MyGameHttpClient myGameHttp;

	public MyGameInstalledFragment()
	{
		super(R.layout.gift_geted_fragment);
	}

	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		list = new ArrayList<Game>();
		myGameHttp = new MyGameHttpClient();
		installGameUtil = new InstalledGameUtil(getActivity());
		installedGame = new ArrayList<Game>();
		initGuildListView();
	}

	public void initGuildListView()
	{
		mListView = (XListView) getView().findViewById(R.id.xlistview);
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(true);

		// 从cache中获取对象

		List<Game> cacheList = (List<Game>) CacheManager.getInstance()
				.getCacheObject("install_game");
		// A cached list lets the screen show the last matches before the network answers.
		if (cacheList != null)
		{
			list = cacheList;
		}

		mListView.onLoading();// 界面加载中
		new Thread(new Runnable()
		{

			@Override
			public void run()
			{
				responseAllGame = myGameHttp.getAllGame();
				// The fragment may have been detached while the request ran; in that case no UI
				// work is posted.
				if (getActivity() != null)
				{
					getActivity().runOnUiThread(new Runnable()
					{

						@Override
						public void run()
						{
							if (IsNetValidate(responseAllGame))// 判断网络状态
							{
								LoadData();
								// The empty notice depends on the matches, not on the catalogue,
								// so a loaded catalogue with no installed game still shows it.
								if (installedGame.size() < 1)// 界面的提示语
								{
									ShowEmpty("您似乎还没有安装游戏哦~");
								}
							}
							else
							{
								showErrorNetWork(new View.OnClickListener()
								{

									@Override
									public void onClick(View v)
									{
										showLoading();
										// Retrying reruns the whole setup, so a fresh adapter and
										// listener are installed as well.
										initGuildListView();
									}
								});
							}
						}
					});
				}
			}
		}).start();

		// The adapter is created after the thread starts, but the posted runnable runs on this
		// same main thread only after this method returns, so LoadData always finds the adapter
		// set.
		myGameInstallAdapter = new MyGameInstallAdapter(getActivity(), list);
		mListView.setAdapter(myGameInstallAdapter);

		mListView.setXListViewListener(new XListView.IXListViewListener()
		{

			@Override
			public void onRefresh()
			{
				refreshPull();
			}

			@Override
			public void onLoadMore()
			{
				refreshLoad();
			}
		});

	}

	public void LoadData()
	{
		hideLoading();
		List<CharSequence> localApp = installGameUtil.getInstallAppNameList();// 获取本地应用名称

		// On a failed error code no matching runs, yet installedGame is still cached below.
		if (responseAllGame.getErrorCode() == MainHttpClient.LULU_NET_SUCCESS)
		{
			List<Game> gameList = responseAllGame.getGameList();
			for (int i = 0; i < gameList.size(); i++)
			{
				Game m = gameList.get(i);
				if (TextUtils.isEmpty(m.getGame_cname()))
				{
					continue;
				}
				for (int j = 0; j < localApp.size(); j++)
				{
					String appName = String.valueOf(localApp.get(j)).trim();
					// Both names are trimmed and compared exactly, so the label "Foo " matches the
					// game name " Foo", while "foo" does not.
					if (appName.equals(m.getGame_cname().trim()))
					{
						m.setInstall(true);
						installedGame.add(m);
						// The break adds each game once, even when several installed apps share
						// the label.
						break;
					}
				}
			}
		}

		CacheManager.getInstance().setCacheObject("install_game", installedGame);
		// With no matches the adapter keeps what it already shows, such as the cached list.
		if (installedGame != null && installedGame.size() > 0)
		{
			myGameInstallAdapter.removeAll();
			myGameInstallAdapter.addAll(installedGame);
			hideLoading();
		}

		refreshPull();
	}

	private void refreshLoad()// 上啦加载
	{
		if (mListView.getPullLoading())
		{
			mListView.stopLoadMore();
		}
	}

	private void refreshPull()// 下拉刷新
	{
		if (mListView.getPullRefreshing())
		{
			mListView.stopRefresh();
		}
	}

}
