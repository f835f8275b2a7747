/*
 * Lists, page by page, the users tied to one game, using the game id and name restored into
 * fields. afterCreate sets the title, shows the loading page, builds the adapter and row taps in
 * initView, then loads page 1 through onRefresh. initList is the single request path: a refresh
 * replaces the rows, a load-more appends the page held by the inherited counter, and every reply
 * closes the loading page and spinner. A tapped row opens MyDetailFragment when its member id
 * equals the app's current user id, and UserDetailFragment otherwise, both inside
 * TitleBarActivity.
 */
package com.miverix.lulu.view.main.discover.function.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.data.Restore;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.discover.InplayAction;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.discover.NowModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.discover.adapter.NowUserAdapter;
import com.miverix.lulu.view.main.mine.fragment.MyDetailFragment;
import com.miverix.lulu.view.main.mine.function.UserDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class NowUserFragment extends AbsPullRefreshFragment {
    /**
     * Restored text used as the page title in afterCreate.
     */
    @Restore("GAME_CNAME")
    protected String gameCname;
    @Restore("game_id")
    protected long mGameId;
    private NowUserAdapter nowUserAdapter;

    @Override
    protected PullToRefreshBase.Mode setMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        setTitle(gameCname);
        showPageLoading();
        initView();
        onRefresh();
    }

    /**
     * 初始化列表
     */
    private void initView() {
        // The adapter starts empty; only initList puts rows in it.
        nowUserAdapter = new NowUserAdapter(getActivity(), new ArrayList<NowModel>());
        mListView.setAdapter(nowUserAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracting the wrapped list's header count turns a view position into an
                // adapter index; with one header, position 1 maps to item 0.
                NowModel nowModel = nowUserAdapter.getItem(position - mListView.getRefreshableView().getHeaderViewsCount());
                // Compared with DragonApp.INSTANCE.getUserId_2() to pick the profile screen; both
                // targets receive the member id under ARGS_MEMBER_ID.
                if (nowModel.getMember_id() == DragonApp.INSTANCE.getUserId_2()) {
                    Bundle bundle = new BundleWidth().with("targetClass", MyDetailFragment.class).with("ARGS_MEMBER_ID", nowModel.getMember_id()).get();
                    JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                } else {
                    Bundle bundle = new BundleWidth().with("targetClass", UserDetailFragment.class).with("ARGS_MEMBER_ID", nowModel.getMember_id()).get();
                    JumpToActivity.jumpTo(mContext, TitleBarActivity.class, bundle);
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_now_user;
    }

    /**
     * 获取列表信息
     *
     * @param loadMore 是否加载更多
     */
    private void initList(int page, final boolean loadMore) {
        // Each request carries the game id and page number; page 1 means a fresh list.
        InplayAction action = new InplayAction(mGameId, page);
        postAction(action, new RequestCallback<BaseListData<NowModel>>() {
            @Override
            public void onSuccess(BaseListData<NowModel> memberModelBaseListData) {
                if (memberModelBaseListData != null && memberModelBaseListData.isSuccess()) {
                    List<NowModel> list = memberModelBaseListData.getList();
                    if (list != null) {
                        // Appending keeps earlier pages on screen; a refresh resets so only the
                        // new page 1 is shown.
                        if (loadMore) {
                            nowUserAdapter.addAll(list);
                        } else {
                            nowUserAdapter.reset(list);
                        }
                    }
                    setMoreUrl(memberModelBaseListData.getMoreUrl());
                }
                // Runs even when the body is null or unsuccessful, so the loading page and spinner
                // never stay up after a reply.
                hidePage();
                mListView.onRefreshComplete();
            }

            @Override
            public void onFail(ErrorType errorType) {
                // A failure leaves the current rows in place and shows the error text as a toast.
                hidePage();
                mListView.onRefreshComplete();
                ToastUtils.show(mContext, errorType.getMessage());
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        initList(1, false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Nothing is requested while the inherited page counter is 1 or less.
        if (page > 1) {
            initList(page, true);
        }
    }
}
