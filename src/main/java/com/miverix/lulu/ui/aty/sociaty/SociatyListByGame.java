/*
 * Shows the sociaty ranking for one game. SociatyRankTypeChangeEvent picks the rank type, and
 * further pages load from next_url. onCreate reads the game id and game cname from the intent
 * extras, sets the rank title, creates the loading dialog and calls init. init registers on the
 * event bus and, when a game id exists, loads the first page and makes each row open
 * SociatyDetailsActivity. loadRankList and loadData both build the request from gameId and
 * rankType and replace the rows, while loadMore appends pages as long as nextPageUrl is set.
 */
package com.miverix.lulu.ui.aty.sociaty;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.squareup.otto.Subscribe;
import com.belvaro.lulu.net.utils.NormalParse;
import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.BaseResp;
import com.miverix.lulu.bean.Sociaty;
import com.miverix.lulu.ui.adapters.BaseRecyclerAdapter;
import com.miverix.lulu.ui.adapters.SociatyListAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.event.SociatyRankTypeChangeEvent;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.DateFormatter;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.RequestBuilder2;

import java.util.List;

import ron.widget.http.HttpCallback;

/**
 * 按游戏显示的公会排行列表
 */
public class SociatyListByGame extends BaseRecyclerViewActivity {

    String gameId;

    LoadingDialog loadingDialog;

    @InjectView(R.id.root_view)
    LinearLayout rootView;
    /**
     * Value sent in the rank request. OnEvent maps event types onto it and swaps 1 and 2.
     */
    private int rankType = 0;

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return getAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both gameId and gameCname are read as strings from the extras. A missing gameId makes
        // init skip loading.
        Bundle bundle = getIntent().getExtras();
        gameId = bundle.getString("gameId");
        TitleBarManager.getInstance().initRankTitle(rootView, bundle.getString("gameCname"));
        // Created before init because loadRankList shows it right away and both of its callbacks
        // dismiss it.
        loadingDialog = new LoadingDialog(mContext);

        init();
    }

    @Override
    protected android.support.v7.widget.RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    ApiRequest requestParams;

    String nextPageUrl;

    /**
     * This screen keeps its adapter in listAdapter, and createAdapter returns the same instance
     * through getAdapter.
     */
    SociatyListAdapter listAdapter;

    /**
     * Creates the adapter lazily in listAdapter, not in the inherited adapter field, so every call
     * returns the same instance.
     */
    protected SociatyListAdapter getAdapter() {
        SociatyListAdapter sociatyListAdapter = (listAdapter == null ? new SociatyListAdapter(mContext) : listAdapter);
        listAdapter = sociatyListAdapter;

        return sociatyListAdapter;
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        return RefreshMode2.NeedRefreshAndLoadMore;
    }

    String requestUrl;

    @Override
    protected void loadData() {
        // Sends the same request as loadRankList but shows no dialog and does not turn load more
        // back on.
        requestParams = DateFormatter.getSociatyRankByGame(gameId, rankType);
        // requestUrl keeps the raw url before build replaces requestParams with the url-and-params
        // form.
        requestUrl = requestParams.url;
        requestParams = RequestBuilder2.build(requestParams);

        vhttp.request(requestParams.url, requestParams.params, 0, new HttpCallback() {
            @Override
            public void onFailure() {
                loadingDialog.dismiss();
                stopRefreshing();
            }

            @Override
            public void onSuccess(String content) {
                loadingDialog.dismiss();
                BaseResp<List<Sociaty>> baseResp = NormalParse.parse4SociatyList(content);
                if (baseResp.success()) {
                    // An empty page shows the no-data view and turns load more off; otherwise the
                    // rows are replaced and next_url is kept.
                    if (baseResp.obj != null && baseResp.obj.size() > 0) {
                        stopRefreshing();
                        getAdapter().setData(baseResp.obj);
                        nextPageUrl = baseResp.next_url;

                    }else{
                        stopRefreshing();
                        getAdapter().ShowNoData();
                        setLoadMoreEnabled(false);
                    }
                }
            }
        });
    }


    @Override
    protected void loadMore(int pageindex, int visibleItemCount, int totalItemCount) {
        // Pages are fetched only while nextPageUrl is non-null and non-empty; otherwise the only
        // step is to stop refreshing.
        if (nextPageUrl != null && !nextPageUrl.isEmpty()) {
            vhttp.request(nextPageUrl, null, 0, new HttpCallback() {
                @Override
                public void onFailure() {
                    stopRefreshing();
                }

                @Override
                public void onSuccess(String content) {
                    BaseResp<List<Sociaty>> baseResp = null;
                    baseResp = NormalParse.parse4SociatyList(content);
                    // A success appends the page and advances nextPageUrl; a failure turns load
                    // more off.
                    if (baseResp.success()) {
                        getAdapter().addAll(baseResp.obj);
                        nextPageUrl = baseResp.next_url;
                    } else {
                        setLoadMoreEnabled(false);
                    }
                }
            });
        } else {
            stopRefreshing();
        }
    }

    @Subscribe
    public void OnEvent(SociatyRankTypeChangeEvent event) {
        // Maps the event type to rankType: 0 stays 0, 1 becomes 2 and 2 becomes 1. Any other type
        // is ignored and loads nothing.
        switch (event.type) {
            case 0: {
                rankType = 0;
                loadRankList();
                break;
            }
            case 1: {
                rankType = 2;
                loadRankList();
                break;
            }
            case 2: {
                rankType = 1;
                loadRankList();
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sociaty_list_by_game;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the event-bus registration made in init.
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Registers before the first load so that later type events reach OnEvent. The row click
     * listener is set only when a game id exists.
     */
    public void init() {
        EventBusHelper.getInstance().register(this);
        if (gameId != null) {
            loadRankList();

            getAdapter().setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The row's tag string is handed to SociatyDetailsActivity; a row without a tag
                    // passes an empty string.
                    String val = view.getTag() == null ? "" : (String) view.getTag();

                    SociatyDetailsActivity.startActivity(view.getContext(), val);
                }
            });
        }
    }

    public void loadRankList() {
        requestParams = DateFormatter.getSociatyRankByGame(gameId, rankType);
        requestUrl = requestParams.url;
        requestParams = RequestBuilder2.build(requestParams);
        // The dialog is shown before the request, and both callbacks dismiss it.
        loadingDialog.show();

        vhttp.request(requestParams.url, requestParams.params, 0, new HttpCallback() {
            @Override
            public void onFailure() {
                loadingDialog.dismiss();
                stopRefreshing();
            }

            @Override
            public void onSuccess(String content) {
                loadingDialog.dismiss();
                BaseResp<List<Sociaty>> baseResp;
                baseResp = NormalParse.parse4SociatyList(content);
                if (baseResp.success()) {
                    // Unlike loadData, a non-empty page here also turns load more back on, for
                    // example after switching away from a rank type that came back empty.
                    if (baseResp.obj != null && baseResp.obj.size() > 0) {
                        stopRefreshing();
                        setLoadMoreEnabled(true);
                        getAdapter().setData(baseResp.obj);
                        nextPageUrl = baseResp.next_url;
                    }else{
                        stopRefreshing();
                        getAdapter().ShowNoData();
                        setLoadMoreEnabled(false);
                    }
                }
            }
        });
    }
}
