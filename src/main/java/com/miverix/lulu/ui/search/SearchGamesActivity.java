/*
 * Pages through games whose name matches the keyword from the search screen. loadData sends the
 * keyword with a page size of LIMIT and an item offset derived from the page counter offset. A
 * refresh resets offset and clears the adapter, while load-more appends. A full page advances
 * offset and enables load-more, and a short page disables it. An empty page shows an empty-state
 * message, and a non-zero error code shows the server's message as a toast. Tapping a row opens
 * the game's detail screen.
 */
package com.miverix.lulu.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.miverix.lulu.R;
import com.miverix.lulu.adapters.SearchGameAdapter;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.ocs_volley.luluRequst.hall.SearchGameByCNameRequest;
import com.miverix.lulu.ocs_volley.utils.NetHelper;
import com.miverix.lulu.ui.base.BaseActivity;
import com.miverix.lulu.ui.gamecenter.GameDetailActivity;
import com.miverix.lulu.widget.xlist.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜找游戏页
 */
public class SearchGamesActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private XListView mListViewGame;
	private List<Game> mListGame;
	private SearchGameAdapter gameAdapter;
	private String key;
	/**
	 * Page size sent to the server and also the count that marks a page as full.
	 */
	private int LIMIT = 20;
	/**
	 * Number of full pages received so far, not an item count; loadData multiplies it by LIMIT.
	 */
	private int offset = 0;

	public SearchGamesActivity() {
		super(R.layout.activity_seach_friend);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		key = getIntent().getExtras().getString(SearchActivity.SEARCH_KEY);

		setTitle("找游戏");
		setBack("");
		initView();
		showLoading();
		loadData(true);
	}

	public void initView() {

		mListViewGame = (XListView) findViewById(R.id.search_friend_lv_result);
		// Load-more starts disabled until a full first page arrives.
		mListViewGame.setPullLoadEnable(false);
		mListViewGame.setPullRefreshEnable(true);
		mListViewGame.pullRefreshing();
		mListViewGame.setOnItemClickListener(this);
		mListViewGame.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				// Resetting to page zero before reloading makes the new request start at the first
				// result.
				offset = 0;
				loadData(true);
			}

			@Override
			public void onLoadMore() {
				loadData(false);
			}
		});
		mListGame = new ArrayList<Game>();
		gameAdapter = new SearchGameAdapter(SearchGamesActivity.this, mListGame);
		mListViewGame.setAdapter(gameAdapter);
	}

	public void loadData(final boolean isRefresh) {
		SearchGameByCNameRequest seatchGameRequest = new SearchGameByCNameRequest();
		SearchGameByCNameRequest.GetGameReq searchGameReq = new SearchGameByCNameRequest.GetGameReq();
		searchGameReq.game_cname = key;
		searchGameReq.limit = String.valueOf(LIMIT);
		// Converts pages to items: after two full pages offset is 2, so the request asks for items
		// starting at 40.
		searchGameReq.offset = String.valueOf(offset * LIMIT);
		seatchGameRequest.setResquestBean(searchGameReq);
		seatchGameRequest.setOnResquestListener(new NetHelper.IRequestListener<SearchGameByCNameRequest.GetGameRes>() {
			@Override
			public void onComplete(SearchGameByCNameRequest.GetGameRes response) {
				// Clearing only on refresh lets load-more append; the clear happens when the
				// response arrives, so the old rows stay visible while waiting.
				if (isRefresh) {
					gameAdapter.removeAll();
					refreshPull();
				} else {
					refreshLoad();
				}
				hideLoading();
				if (response.errorCode == 0) {
					if (response.data != null && response.data.size() > 0) {
						// 满页时才允许继续加载下一页
						if (response.data.size() == LIMIT) {
							// Example: 20 items on the first page move offset from 0 to 1, so the
							// next load-more asks from item 20; a page of 7 leaves offset
							// unchanged and turns paging off.
							offset++;
							mListViewGame.setPullLoadEnable(true);
						} else {
							mListViewGame.setPullLoadEnable(false);
						}
						gameAdapter.addAll(response.data);
					} else {
						showEmpty("搜索无结果=_=!\n换个搜索词试试");
					}
				}else{
					ShowToast(response.errorMessge);
				}

			}

			@Override
			public void onException(VolleyError error) {
				if (isRefresh) {
					refreshPull();
				} else {
					refreshLoad();
				}
				showErrorNetWork(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						hideAll();
						mListViewGame.onLoading();
						// A retry always starts over from page zero as a refresh.
						offset = 0;
						loadData(true);
					}
				});
			}
		});
		seatchGameRequest.excute();
	}

	private void refreshLoad() {
		if (mListViewGame.getPullLoading()) {
			mListViewGame.stopLoadMore();
		}
	}

	private void refreshPull() {
		if (mListViewGame.getPullRefreshing()) {
			mListViewGame.stopRefresh();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(SearchGamesActivity.this, GameDetailActivity.class);
		// 列表带有头部，位置需减一
		Game game = gameAdapter.getItem(position - 1);
		Bundle bundle = new Bundle();
		bundle.putString("game_id", game.getGame_id());
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
