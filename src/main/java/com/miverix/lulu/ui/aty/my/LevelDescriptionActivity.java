/*
 * Shows a list of member ranks fetched once. onCreate sets the title and calls loadLevels.
 * loadLevels sends the member.getMemberRankList request and passes the reply to LevelCallback.
 * Refresh and load-more are off, and loadData and loadMore do nothing. showLevels replaces the
 * adapter's data and redraws it.
 */
package com.miverix.lulu.ui.aty.my;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.miverix.lulu.db.model.DB_LevelDetail;
import com.miverix.lulu.ui.adapters.LevelAdapter;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;
import com.miverix.lulu.ui.base.RefreshMode2;
import com.miverix.lulu.ui.manager.TitleBarManager;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder2;

import java.util.List;

/**
 * 等级介绍
 */
public class LevelDescriptionActivity extends BaseRecyclerViewActivity {

    @InjectView(2131362137)
    protected LinearLayout mContainer;

    @Override
    protected int getLayoutId() {
        return 2130903130;
    }

    @Override
    protected LevelAdapter createAdapter() {
        return new LevelAdapter(mContext);
    }

    @Override
    protected RefreshMode2 getRefreshMode() {
        // None matches the empty loadData and loadMore bodies, so the list comes only from the
        // single request made in onCreate.
        return RefreshMode2.None;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void loadMore(int pageNum, int pageSize, int totalCount) {
        //do nothing
    }

    @Override
    protected android.support.v7.widget.RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBarManager.getInstance().setTitle(mContainer, "等级介绍");
        loadLevels();
    }

    private void loadLevels() {
        ApiRequest apiRequest = buildRequest();
        vhttp.request(apiRequest.method, apiRequest.params, 0, new LevelCallback(this));
    }

    private void showLevels(List<DB_LevelDetail> levels) {
        ((LevelAdapter) adapter).setData(levels);
        ((LevelAdapter) adapter).notifyDataSetChanged();
    }

    /**
     * Only method is set here. The method and params of the built request are what loadLevels
     * sends.
     */
    public ApiRequest buildRequest() {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.method = "member.getMemberRankList";
        return RequestBuilder2.build(apiRequest);
    }
}
