/*
 * Paged list of the user's score entries that can be pulled from both ends. A pull-down repeats
 * the first-page request stored in requestParams and replaces the adapter's items. A pull-up
 * follows the nextUrl from the last response and appends to the items. Both paths go through
 * ScoreDetailCallback, whose loadMore flag picks replace or append, and which stores the next page
 * link for the following pull-up.
 */
package com.miverix.lulu.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.request.ApiRequest;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.prinetra.lib.session.UserSession;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.HttpApi;
import com.miverix.lulu.http.model.ScoreDetail;
import com.miverix.lulu.ui.adapter.score.ScoreDetailAdapter;
import com.miverix.lulu.ui.base.BPullRefreshActivity;
import com.miverix.lulu.ui.base.BaseListCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ScoreDetailActivity extends BPullRefreshActivity {
    protected LinearLayout container;
    /**
     * Initial backing list handed to the adapter. Later pages go through the adapter's setItems
     * and appendItems, not through this field.
     */
    private List<ScoreDetail> scoreDetails = new ArrayList<>();
    private ScoreDetailAdapter adapter;
    private ApiRequest requestParams;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setLeftTextButton("积分明细");
        findViews();
        // Must run before loadScoreDetails, because it assigns requestParams, which the load
        // reads.
        setupAdapter();
        loadScoreDetails();
    }

    private void setupAdapter() {
        adapter = new ScoreDetailAdapter(this, scoreDetails);
        refreshListView.setAdapter(adapter);
        // Built once for the current user id. Every pull-down reuses the same url and parameters.
        requestParams = HttpApi.UserApi.getInstance().requestScoreDetails("" + UserSession.getInstance().getUserId());
    }

    @Override
    protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    private void findViews() {
        container = (LinearLayout) findViewById(R.id.container);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aty_score_detail;
    }

    private void loadScoreDetails() {
        utils.request(context, getPageDelegate(), requestParams.url, requestParams.params, "", new ScoreDetailCallback(false));
    }

    @Override
    public void onPullDownRefresh() {
        super.onPullDownRefresh();
        loadScoreDetails();
    }

    private void loadNextPage() {
        // The next page is requested only when nextUrl is non-empty and contains "http". Otherwise
        // a pull-up sends no request from this method.
        if (!TextUtils.isEmpty(nextUrl) && nextUrl.contains("http")) {
            // The next-page request is sent with an empty parameter map.
            utils.request(context, getPageDelegate(), nextUrl, new LinkedHashMap<String, String>(), "", new ScoreDetailCallback(true));
        }
    }

    @Override
    public void onPullUpLoadMore() {
        super.onPullUpLoadMore();
        loadNextPage();
    }

    private class ScoreDetailCallback extends BaseListCallback {

        /**
         * True for pull-up requests, which append items. False for first-page loads, which replace
         * them.
         */
        private boolean loadMore;

        public ScoreDetailCallback(boolean loadMore) {
            super(ScoreDetailActivity.this.context, ScoreDetailActivity.this.adapter, ScoreDetailActivity.this.refreshListView,
                    "member.getMemberScoreDetail", ScoreDetailActivity.this);
            this.loadMore = loadMore;
        }

        @Override
        public void onStart(DbQuery dbQuery) {
            super.onStart(dbQuery);
            // Switches the screen to the loading state at the start of every request, including
            // pull-up pages.
            ScoreDetailActivity.this.showState(STATE_LOADING);
        }

        @Override
        public void onSuccess(DbQuery dbQuery) {
            // Items are read under the first-page url key, for next-page responses as well.
            List<ScoreDetail> scoreDetails = dbQuery.getList(ScoreDetail.class, ScoreDetailActivity.this.requestParams.url);
            // Stores the new next-page link before the items are applied. A response without one
            // leaves the next pull-up with nothing to fetch.
            ScoreDetailActivity.this.nextUrl = dbQuery.getNextUrl();
            if (loadMore) {
                ScoreDetailActivity.this.adapter.appendItems(scoreDetails);
            } else {
                ScoreDetailActivity.this.adapter.setItems(scoreDetails);
            }
            // The base handling runs only after the adapter already holds the new items.
            super.onSuccess(dbQuery);
        }
    }
}
