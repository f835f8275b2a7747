/*
 * Shows the member rank levels in a list filled by one HttpApi request for the rank list. The
 * adapter starts with no data, and RankListCallback either replaces or appends the rows it
 * receives, depending on the flag it was built with. Pull gestures are disabled, but
 * onPullDownRefresh still re-sends the same request.
 */
package com.miverix.lulu.ui.activity.user;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.util.ToastUtils;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.R;
import com.miverix.lulu.http.api.HttpApi;
import com.miverix.lulu.http.model.LevelDetail;
import com.miverix.lulu.ui.adapter.user.LevelRankAdapter;
import com.miverix.lulu.ui.base.BPullRefreshActivity;

import java.util.List;

/**
 * 等级介绍
 */
public class LevelDescriptionActivity extends BPullRefreshActivity {
    protected LinearLayout container;
    private LevelRankAdapter rankAdapter;

    @Override protected int getLayoutResId() {
        return R.layout.aty_level_description;
    }

    @Override protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setLeftTextButton("等级介绍");
        setupAdapter();
        requestRankList();
    }

    private void setupAdapter() {
        rankAdapter = new LevelRankAdapter(this, null);
        refreshListView.setAdapter(rankAdapter);
    }

    private void requestRankList() {
        ApiRequest apiRequest = HttpApi.MemberApi.getInstance().getRankList();
        // The flag is false, so the result is appended to the adapter; a repeated request (as from
        // onPullDownRefresh) adds the same rows again rather than replacing them.
        utils.request(context, getPageDelegate(), apiRequest.url, apiRequest.params, "", new RankListCallback(false));
    }

    @Override public void onPullDownRefresh() {
        super.onPullDownRefresh();
        requestRankList();
    }

    @Override public void onPullUpLoadMore() {
        super.onPullUpLoadMore();
    }

    @Override protected PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.DISABLED;
    }

    /**
     * 获取等级列表的网络请求
     */
    private class RankListCallback implements ResponseListener {
        private boolean refresh;

        public RankListCallback(boolean refresh) {
            this.refresh = refresh;
        }

        /**
         * Cached responses are ignored; only a network success fills the list.
         */
        @Override public void onCache(DbQuery dbQuery) {

        }

        @Override public void onSuccess(DbQuery dbQuery) {
            // The rows are read from the response under the key "member.getMemberRankList".
            List<LevelDetail> levelDetails = dbQuery.getList(LevelDetail.class, "member.getMemberRankList");
            if (levelDetails != null && levelDetails.size() != 0) {
                if (refresh) {
                    rankAdapter.replaceData(levelDetails);
                } else {
                    rankAdapter.appendData(levelDetails);
                }
            }else if (rankAdapter.getData() == null){
                showState(STATE_EMPTY);
            }
            // The refresh indicator is completed on every success path, whether or not data
            // arrived.
            refreshListView.onRefreshComplete();
        }

        @Override public void onError(int i, String s) {
            refreshListView.onRefreshComplete();
            showState(STATE_ERROR);
            ToastUtils.showError(context, s, i);
        }

        /**
         * Handles the error variant that carries a response; it behaves the same as the
         * two-argument version.
         */
        @Override public void onError(int i, String s, DbQuery dbQuery) {
            refreshListView.onRefreshComplete();
            showState(STATE_ERROR);
            ToastUtils.showError(context, s, i);
        }
    }
}
