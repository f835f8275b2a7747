/*
 * Shows a paged ranking of sociaties under a search bar. onCreate sets the rank title and search
 * hint, registers on the event bus and posts a type-0 SociatyRankTypeChangeEvent, which its own
 * onTypeChange receives, so the first load takes the same path as later type switches.
 * onTypeChange builds the request for the chosen type into requestParams, and both requestList and
 * loadData reuse it. Each successful reply replaces the rows and stores next_url in url, from
 * which loadMore appends further pages. A search key opens SearchSociatyActivity and does not
 * filter this list.
 */
package com.miverix.lulu.ui.aty.sociaty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.squareup.otto.Subscribe;
import com.belvaro.lulu.net.utils.NormalParse;
import com.miverix.lulu.R;
import com.miverix.lulu.bean.BaseResp;
import com.miverix.lulu.bean.Sociaty;
import com.miverix.lulu.ui.adapters.BaseRecyclerAdapter;
import com.miverix.lulu.ui.adapters.SociatyListAdapter;
import com.miverix.lulu.ui.aty.search.SearchSociatyActivity;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.event.SociatyRankTypeChangeEvent;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.EventBusHelper;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.view.widget.SearchLayout;
import com.miverix.lulu.utils.Constants;

import java.util.List;

import ron.widget.http.HttpCallback;

/**
 * 公会排行列表
 */
public class SociatyListActivity extends BaseRecyclerViewActivity {

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return getAdapter();
    }

    @InjectView(R.id.search_layout)
    protected SearchLayout mSearchLayout;
    @InjectView(R.id.middle)
    protected ViewGroup middle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TitleBarManager.getInstance().initSociatyRankTitle(middle);

        mSearchLayout.setHint("请输入公会ID或公会名");
        mSearchLayout.setmSearchListen(new SearchLayout.SearchContent() {
            @Override
            public void searchListen(String key) {
                // Empty queries are ignored; any other key is passed to SearchSociatyActivity
                // under EXTRA_SEARCH_KEY.
                if (TextUtils.isEmpty(key)) {
                    return;
                }

                Intent intent = new Intent(SociatyListActivity.this, SearchSociatyActivity.class);
                intent.putExtra(Constants.EXTRA_SEARCH_KEY, key);
                startActivity(intent);
            }

            @Override
            public void searchCancelListen() {
            }

            @Override
            public void editSearchContent(String content) {
            }

            @Override
            public void nullTextListen() {
            }
        });

        // Registration comes before the post so that this activity receives its own first event;
        // onDestroy unregisters.
        EventBusHelper.getInstance().register(this);
        EventBusHelper.getInstance().post(new SociatyRankTypeChangeEvent(0));

    }

    /**
     * Built request for the current rank type. It is set only in onTypeChange, so requestList
     * needs a type event to have arrived first.
     */
    ApiRequest requestParams;

    @Subscribe
    public void onTypeChange(SociatyRankTypeChangeEvent event) {
        // The event type selects the rank request, which is built into url and params before it is
        // stored.
        requestParams = RequestBuilder2.getSociatyRank(event.type);
        requestParams = RequestBuilder2.build(requestParams);

        recyclerView.setLoadingMore(true);
        getAdapter().setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        requestList();
    }

    String url;

    @Override
    protected android.support.v7.widget.RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        return RefreshMode2.NeedRefreshAndLoadMore;
    }

    @Override
    protected void loadData() {
        requestList();
    }

    public void requestList() {
        // The fifth argument joins the class name with the type-1 rank url, so it does not depend
        // on the selected type.
        vhttp.request(this, requestParams.url, requestParams.params,
                0, getClass().getName() + RequestBuilder2.getSociatyRank(1).url, new HttpCallback() {
                    @Override
                    public void onFailure() {
                        stopRefreshing();
                    }

                    @Override
                    public void onSuccess(String content) {
                        BaseResp<List<Sociaty>> baseResp = NormalParse.parse4SociatyList(content);

                        // The rows are replaced and next_url is kept for loadMore; a failed
                        // response turns load more off.
                        if (baseResp.success()) {
                            getAdapter().setData(baseResp.obj);
                            url = baseResp.next_url;
                        } else {
                            setLoadMoreEnabled(false);
                        }
                        stopRefreshing();
                    }
                });
    }

    @Override
    protected void loadMore(int pageindex, int visibleItemCount, int totalItemCount) {
        if (!TextUtils.isEmpty(url) && url.contains("http://")) {
            vhttp.request(url, null, 0, new HttpCallback() {
                @Override
                public void onFailure() {
                    stopRefreshing();
                }

                @Override
                public void onSuccess(String content) {
                    BaseResp<List<Sociaty>> baseResp = NormalParse.parse4SociatyList(content);

                    // A success advances url and appends the rows. A failure stops refreshing and
                    // hides the load-more progress.
                    if (baseResp.success()) {
                        url = baseResp.next_url;

                        getAdapter().addAll(baseResp.obj);
                    } else {
                        stopRefreshing();
                        hideLoadMoreProgress();
                    }
                }
            });
        } else {
            stopRefreshing();
            hideLoadMoreProgress();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown, pairing with the registration made in onCreate.
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sociaty_list;
    }

    /**
     * Creates the adapter lazily and stores it in the inherited field, so createAdapter,
     * onTypeChange and the callbacks share one instance.
     */
    protected SociatyListAdapter getAdapter() {
        SociatyListAdapter sociatyListAdapter = (adapter == null ? new SociatyListAdapter(this) : (SociatyListAdapter) adapter);
        adapter = sociatyListAdapter;
        return sociatyListAdapter;
    }
}
