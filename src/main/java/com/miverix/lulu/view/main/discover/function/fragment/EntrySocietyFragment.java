/*
 * Shows a paged, pull-to-refresh list of societies for one game, using the game id and display
 * name restored into fields. afterCreate builds the adapter, wires row taps and the adapter's join
 * callback, then calls onRefresh to load page 1 and replace the rows; onLoadMore fetches the
 * inherited page counter and appends. Both go through getListInfo, whose callback fills the
 * adapter, hands the server's more URL to setMoreUrl, and closes the loading page and refresh
 * spinner on every reply.
 */
package com.miverix.lulu.view.main.discover.function.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.discover.InEntryAction;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.sociaty.SocietyModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.discover.adapter.EntrySociatyAdapter;
import com.miverix.lulu.view.main.sociaty.SociatyAfterFragment;

import java.util.ArrayList;
import java.util.List;

public class EntrySocietyFragment extends AbsPullRefreshFragment implements EntrySociatyAdapter.AddSocietyRequest {
    /**
     * Value restored under the key "game_id"; getListInfo sends it with each page request.
     */
    @Restore("game_id")
    protected long mGameId;
    @Restore("GAME_CNAME")
    protected String gameCname;
    private EntrySociatyAdapter entrySociatyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_enter_society;
    }

    /**
     * 获取列表信息
     *
     * @param loadMore 是否加载更多
     */
    private void getListInfo(int page, final boolean loadMore) {
        // The action pairs the game id with a page number: 1 from onRefresh, later pages from
        // onLoadMore.
        InEntryAction action = new InEntryAction(mGameId, page);
        postAction(action, new RequestCallback<BaseListData<SocietyModel>>() {
            @Override
            public void onSuccess(BaseListData<SocietyModel> societyModelBaseListData) {
                // A null or unsuccessful body leaves the rows and more URL as they were, but the
                // loading page and spinner are still closed below.
                if (societyModelBaseListData != null && societyModelBaseListData.isSuccess()) {
                    List<SocietyModel> list = societyModelBaseListData.getList();
                    if (list != null) {
                        // Load-more appends, so page 2 follows page 1; a refresh replaces the rows
                        // so entries from an earlier pull do not remain.
                        if (loadMore) {
                            entrySociatyAdapter.addAll(list);
                        } else {
                            entrySociatyAdapter.reset(list);
                        }
                    }
                    setMoreUrl(societyModelBaseListData.getMoreUrl());
                }
                hidePage();
                mListView.onRefreshComplete();
            }

            @Override
            public void onFail(ErrorType errorType) {
                hidePage();
                mListView.onRefreshComplete();
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }

    @Override
    protected PullToRefreshBase.Mode setMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        setTitle(gameCname);
        showPageLoading();
        // The adapter starts empty and is filled only by getListInfo; registering this fragment
        // lets the adapter pass a society to AddSocietyReq.
        entrySociatyAdapter = new EntrySociatyAdapter(getActivity(), new ArrayList<SocietyModel>());
        entrySociatyAdapter.setAddSocietyRequest(this);
        mListView.setAdapter(entrySociatyAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracting one turns a list-view position into an adapter index, with one row
                // counted above the first item; position 1 maps to item 0.
                SocietyModel sociatyCircleModel = entrySociatyAdapter.getItem(position - 1);
                Bundle bundle = new BundleWidth().with("targetClass", SociatyAfterFragment.class).with("sociaty_id", sociatyCircleModel.getSociaty_id()).get();
                JumpToActivity.jumpTo(getActivity(), TitleBarActivity.class, bundle);
            }
        });
        // Loads the first page right after setup, so the list fills without a user pull.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getListInfo(1, false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Nothing is requested while the inherited page counter is 1 or less.
        if (page > 1) {
            getListInfo(page, true);
        }
    }

    @Override
    public void AddSocietyReq(SocietyModel societyModel) {
        joinSociaty(societyModel.getSociaty_id());
    }
}
