/*
 * Community search screen. Before any search it shows hot words and a search history list; a
 * search result replaces these with paged community posts. onCreate registers for bus events, sets
 * up the history list and the search box, then fetches hot words, and onDestroy unregisters.
 * showSearchResult handles a result response: it swaps the panels, either replaces or appends the
 * data, and records pageIndex and nextPageUrl for the next load-more. keyword, searchRequest,
 * pageIndex and nextPageUrl are shared between the request paths and this handler.
 */
package com.miverix.lulu.ui.aty.search;

import android.support.v7.widget.RecyclerView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.HotWords;
import com.miverix.lulu.db.model.CommunityNew;
import com.miverix.lulu.ui.adapters.CommunityNewAdapter;
import com.miverix.lulu.ui.adapters.SearchHistoryAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.event.ShowClearEvent;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.HotWordsHelper;
import com.miverix.lulu.ui.utils.RequestBuilder;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.ui.widget.ListViewForScrollView;
import com.miverix.lulu.ui.widget.SearchLayout;
import com.miverix.lulu.utils.UserManager;

import java.util.List;

public class SearchCommunityActivity extends BaseRecyclerViewActivity {
    @InjectView(R.id.search_community_hot_search)
    protected LinearLayout search_community_hot_search;//热门搜索
    @InjectView(R.id.mLayout)
    protected SearchLayout mLayout;
    @InjectView(R.id.search_community_hot_ll)
    protected LinearLayout search_community_hot_ll;
    @InjectView(R.id.search_community_ll)
    protected LinearLayout search_community_ll;
    @InjectView(R.id.search_community_clear)
    protected LinearLayout search_community_clear;
    @InjectView(R.id.list_ll)
    protected ListViewForScrollView mListView;
    @InjectView(R.id.mainContains)
    protected LinearLayout mainContains;
    SearchHistoryAdapter historyAdapter;
    HotWordsHelper hotWordsHelper;
    ApiRequest hotWordsRequest;
    /**
     * The last search sent. showSearchResult parses the response and derives the next link using
     * its url.
     */
    private ApiRequest searchRequest;
    LoadingDialog loadingDialog;
    /**
     * Next-page link taken from the last result. loadMore requests more only when it is non-empty
     * and contains "http".
     */
    private String nextPageUrl;
    /**
     * Page of the data shown. A first-page result sets it to 1 and each appended page adds one, so
     * after two load-mores it is 3.
     */
    private int pageIndex = 1;
    /**
     * Starts out null, and both search paths send it as is.
     */
    String keyword;
    @Override
    protected RecyclerView.Adapter createAdapter() {
        return createCommunityAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBarManager.getInstance().setTitle(mainContains, "搜索");
        // Registering lets isShowClear receive ShowClearEvent; onDestroy unregisters.
        EventBusHelper.getInstance().register(this);
        initList();
        initSearchLayout();
        // loadHotWords runs after initSearchLayout because showHotWords uses the hotWordsHelper
        // created there.
        loadHotWords();
    }

    private void initSearchLayout() {
        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.setCanceledOnTouchOutside(false);
        hotWordsHelper = new HotWordsHelper(mContext);
        mLayout.setHint("输入搜索内容");
        mLayout.setmSearchListen(new CommunitySearchListener(this));
    }

    private void initList() {
        historyAdapter = new SearchHistoryAdapter(mContext);
        mListView.setAdapter(historyAdapter);
        // Fills the history list right after its adapter is attached.
        historyAdapter.loadHistory();
        mListView.setOnItemClickListener(new CommunityItemClickListener(this));
        ((CommunityNewAdapter) adapter).setOnItemClickListener(new HistoryItemClickListener(this));
    }

    @Subscribe
    public void isShowClear(ShowClearEvent showClearEvent) {
        // The event's flag alone decides: true shows the clear control, false removes it from the
        // layout.
        search_community_clear.setVisibility(showClearEvent.isShow ? View.VISIBLE : View.GONE);
    }

    private void showHotWords(List<HotWords> list) {
        hotWordsHelper.showHotWords(search_community_hot_ll, list);
        // The click listener is set after the words are shown and forwards taps to
        // HotWordsClickListener.
        hotWordsHelper.setOnItemClickListener(new HotWordsClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    public void loadHotWords() {
        hotWordsRequest = RequestBuilder.hotWords();
        ApiRequest request = RequestBuilder2.build(hotWordsRequest);
        vhttp.request(mContext, request.url, request.params, 0, new HotWordsCallback(this));
    }

    private void showSearchResult(ApiResponse apiResponse, boolean isloadMore) {
        // The response is parsed against searchRequest.url, so it must be the request this
        // response answers.
        List<CommunityNew> list = apiResponse.parseList(CommunityNew.class, searchRequest.url);
        // The first result hides the hot-word panel; later results find it already gone.
        if (search_community_hot_search.getVisibility() == View.VISIBLE) {
            search_community_hot_search.setVisibility(View.GONE);
        }
        search_community_ll.setVisibility(View.VISIBLE);
        // A load-more appends the rows and advances pageIndex; a first page replaces the data and
        // resets pageIndex to 1.
        if (isloadMore) {
            ((CommunityNewAdapter) adapter).addData(list);
            pageIndex++;
        } else {
            ((CommunityNewAdapter) adapter).setData(list);
            pageIndex = 1;
        }
        // Read after the data change, so the next loadMore sees this response's link.
        nextPageUrl = UserManager.getInstance().getNextPageUrl(apiResponse, searchRequest.url);
        // Refresh, load-more progress and the dialog are all cleared, whichever kind of result
        // this is.
        stopRefreshing();
        hideLoadMoreProgress();
        loadingDialog.dismiss();
    }

    @OnClick(R.id.search_community_clear)
    public void clearListen() {
        // Clears the stored search history through its adapter.
        historyAdapter.clearHistory();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    protected CommunityNewAdapter createCommunityAdapter() {
        return new CommunityNewAdapter(mContext);
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        return RefreshMode2.NeedRefreshAndLoadMore;
    }

    @Override
    protected void loadData() {
        loadCommunityPage();
    }

    @Override
    protected void loadMore(int curPage, int perPagecounts, int totalCounts) {
        // Requests only when the last response gave an http next link, but the request is rebuilt
        // from keyword and the page after pageIndex rather than from nextPageUrl.
        if (!TextUtils.isEmpty(nextPageUrl) && nextPageUrl.contains("http")) {
            searchRequest = RequestBuilder.searchCommunity(keyword, pageIndex + 1);
            ApiRequest request = RequestBuilder2.build(searchRequest);
            SearchResultCallback callback = new SearchResultCallback(this);
            vhttp.request(mContext, request.url, request.params, 0, callback);
        }
        // Refreshing stops at once, whether or not a request went out.
        stopRefreshing();
    }

    @Override
    protected int getLayoutId() {
        return 2130903157;
    }


    /**
     * First-page search for page 1; showSearchResult resets pageIndex to 1 when it returns.
     * Refreshing stops once the request is sent, not when it returns.
     */
    final void loadCommunityPage() {
        searchRequest = RequestBuilder.searchCommunity(keyword, 1);
        ApiRequest request = RequestBuilder2.build(searchRequest);
        vhttp.request(mContext, request.url, request.params, 0, new FirstPageCallback(this));
        stopRefreshing();
    }

}
