/*
 * Searches communities by keyword and pages through the results. initViews finds the views and
 * sets up the result adapter, initAdapters fills a hot-search list whose first two rows load fixed
 * square lists, and initSearchListeners wires the search box. A submitted keyword shows the
 * loading dialog, requests page 1 through requestSearch and saves the keyword to history.
 * onDataLoaded then shows the results, tracks the page number and next url, and switches the pull
 * mode to BOTH only while another page exists. A SearchHistoryEvent from the EventBus shows or
 * hides the clear-history row.
 */
package com.miverix.lulu.ui.activity.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ListParse;
import com.prinetra.lib.net.request.ApiRequest;
import com.yl.lib.pulltorefresh.PullToRefreshBase.Mode;
import com.miverix.lulu.R;
import com.miverix.lulu.http.handler.DbHttpHandler;
import com.miverix.lulu.http.model.Square;
import com.miverix.lulu.http.api.ForumApi;
import com.miverix.lulu.ui.activity.forum.ForumAreaActivity;
import com.miverix.lulu.ui.adapter.search.CommunityResultAdapter;
import com.miverix.lulu.ui.adapter.search.HotSearchAdapter;
import com.miverix.lulu.ui.base.BPullRefreshActivity;
import com.miverix.lulu.ui.event.SearchHistoryEvent;
import com.miverix.lulu.ui.widget.ListViewForScrollView;
import com.miverix.lulu.view.widget.SearchLayout;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.utils.SearchHistoryHelper;
import com.miverix.lulu.utils.SystemFinalValue;
import com.miverix.lulu.utils.TopUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索社区界面
 */
public class SearchCommunityActivity extends BPullRefreshActivity {

	/**
	 * request is reassigned by every search and load-more call, and onDataLoaded reads the cached
	 * list under request.url, so it must be set before each request.
	 */
	private ApiRequest request, request2;
	HotSearchAdapter searchAdapter;
	CommunityResultAdapter resultAdapter;

	@Override
	protected int getLayoutResId() {
		return R.layout.aty_search_community;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);

		// Lets onEventMainThread receive SearchHistoryEvent; onDestroy unregisters it.
		EventBus.getDefault().register(this);

		setHeaderStyle(0);
		setTitleText("搜索");
		setEmptyMessage(getString(R.string.empty_new));

		// Order matters: initAdapters uses the list views that initViews finds, and the search
		// callback from initSearchListeners calls searchAdapter, which initAdapters creates.
		initViews();
		initAdapters();
		initSearchListeners();
	}

	protected SearchLayout searchLayout;
	protected LinearLayout hotLayout;
	protected ListViewForScrollView listView;
	protected LinearLayout clearLayout;
	protected LinearLayout contentLayout;
	protected LinearLayout hotSearchLayout;

	private void initViews() {
		searchLayout = (SearchLayout) findViewById(R.id.search_community_layout);
		hotLayout = (LinearLayout) findViewById(R.id.search_community_hot_ll);
		listView = (ListViewForScrollView) findViewById(R.id.lv);
		clearLayout = (LinearLayout) findViewById(R.id.search_community_clear);
		contentLayout = (LinearLayout) findViewById(R.id.search_community_ll);
		hotSearchLayout = (LinearLayout) findViewById(R.id.search_community_hot_search);

		resultAdapter = new CommunityResultAdapter(context, new ArrayList<Square>());
		refreshListView.setAdapter(resultAdapter);

		loadingDialog = new LoadingDialog(context);
		loadingDialog.setCanceledOnTouchOutside(false);

		clearLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				TopUtils.clearHistoty(v, context,
						SystemFinalValue.EntityType.SEARCH_COMMUNITY, new TopUtils.OnClearListener() {
							@Override
							public void onCleared() {
								// After history is cleared, the hot section comes back and the
								// results list is hidden and emptied.
								hotLayout.setVisibility(View.VISIBLE);
								refreshListView.setVisibility(View.INVISIBLE);
								resultAdapter.clear();
							}
						});
			}
		});
		// Results stay hidden until a search or a hot row is chosen.
		refreshListView.setVisibility(View.INVISIBLE);
	}

	private void initSearchListeners() {
		loadingDialog = new LoadingDialog(context);
		loadingDialog.setCanceledOnTouchOutside(false);

		utilHelper = new SearchHistoryHelper(context);

		searchLayout.setHint("输入搜索内容");

		searchLayout.setmSearchListen(new SearchLayout.SearchContent() {

			@Override
			public void searchListen(String searchValue) {
				keyword = searchValue;
				// An empty keyword returns before the dialog or any request, so nothing is saved
				// to history.
				if (TextUtils.isEmpty(keyword)) {

					return;
				}
				loadingDialog.show();
				searchAdapter.load();
				requestSearch();
				utilHelper.saveHistory(keyword,
						SystemFinalValue.EntityType.SEARCH_COMMUNITY);
			}

			@Override
			public void searchCancelListen() {
				// Cancelling the search closes the whole screen.
				finish();
			}

			@Override
			public void editSearchContent(String content) {
			}

			@Override
			public void nullTextListen() {
			}
		});
	}

	private void initAdapters() {
		searchAdapter = new HotSearchAdapter(context);
		listView.setAdapter(searchAdapter);
		searchAdapter.load();

		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				hotLayout.setVisibility(View.GONE);
				refreshListView.setVisibility(View.VISIBLE);
				// Only rows 0 and 1 have fixed results (the APOLLO and ATHENA squares), and these
				// are appended to the current results; any other row only switches which list is
				// visible.
				if (position == 0) {
					resultAdapter
							.addItems(TopUtils.getListArraySquare(SystemFinalValue.M.APOLLO));
				} else if (position == 1) {
					resultAdapter
							.addItems(TopUtils.getListArraySquare(SystemFinalValue.M.ATHENA));
				}
			}
		});

		refreshListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The item is read through the parent's adapter, so the position matches the
				// adapter the list itself uses.
				Square s = ((Square) parent.getAdapter().getItem(position));
				ForumAreaActivity.start(context, s.toArea());
			}
		});

	}

	/**
	 * Page last loaded: a fresh search resets it to 1, and each appended page in onDataLoaded adds
	 * one.
	 */
	private int page = 1;
	SearchHistoryHelper utilHelper;
	LoadingDialog loadingDialog;
	String keyword;
	/**
	 * Next-page url from the last response; empty means no more pages, and load-more also stops on
	 * any value without "http".
	 */
	private String nextUrl2;

	public void onEventMainThread(SearchHistoryEvent c) {
		clearLayout.setVisibility(c.hasHistory ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * A true refresh appends and increments page, while false replaces and resets it to 1. For
	 * example, after page 1 a load-more requests page + 1 = 2, and appending moves page to 2.
	 */
	private void onDataLoaded(DbQuery query, boolean refresh) {
		refreshListView.onRefreshComplete();

		List<Square> l = query.getList(Square.class, request.url);

		if (hotSearchLayout.getVisibility() == View.VISIBLE) {
			hotSearchLayout.setVisibility(View.GONE);
		}

		contentLayout.setVisibility(View.VISIBLE);
		refreshListView.setVisibility(View.VISIBLE);
		if (refresh) {
		    resultAdapter.addItems(l);
		    page++;
		} else {
		    resultAdapter.setItems(l);
		    page = 1;
		}
		nextUrl2 = query.getNextUrl();
		// Pull-up is allowed only while the server returned a next url; otherwise only pull-down
		// remains.
		if (!TextUtils.isEmpty(nextUrl2)) {
			refreshListView.setMode(Mode.BOTH);
		} else {
			refreshListView.setMode(Mode.PULL_FROM_START);
		}

		// Closes the dialog shown in searchListen once results are in.
		loadingDialog.dismiss();
	}

	@Override
	public void onPullDownRefresh() {
		super.onPullDownRefresh();
		// Pull-down repeats the current keyword search from page 1.
		requestSearch();
	}

	@Override
	public void onPullUpLoadMore() {
		super.onPullUpLoadMore();
		if (TextUtils.isEmpty(nextUrl2) || !nextUrl2.contains("http")) {
			return;
		}
		// Requests page + 1 rather than loading nextUrl2 itself; nextUrl2 only decides whether to
		// continue.
		request = ForumApi.getInstance().searchCommunity(keyword, page + 1);
		utils.request(context, getPageDelegate(), request.url, request.params, "", new DbHttpHandler<List<Square>>(context, resultAdapter, refreshListView, request.url, this) {

            @Override
            protected void onDataSuccess(DbQuery query, int statusCode,
                    ListParse<List<Square>> parse, boolean refresh) {
                onDataLoaded(query, refresh);
            }
        });
	}

	final void requestSearch() {
		// Reset before the request is built, so a new keyword always starts at page 1.
		page = 1;
		request = ForumApi.getInstance().searchCommunity(keyword, page);
		utils.request(context, getPageDelegate(), request.url, request.params, "", new DbHttpHandler<List<Square>>(context, resultAdapter, refreshListView, request.url, this) {

            @Override
            protected void onDataSuccess(DbQuery query, int statusCode,
                    ListParse<List<Square>> parse, boolean refresh) {
                onDataLoaded(query, refresh);
            }
        });
	}

    /**
     * Starts with both directions enabled; onDataLoaded narrows this after each load.
     */
    @Override
    protected Mode getPullMode() {
        return Mode.BOTH;
    }

}
