/*
 * Shows the members the current user has invited in a list that refreshes by pulling down and
 * pages by pulling up. afterCreate shows a loading page, starts a loader over InviteMemberModel
 * records, builds the adapter and click handler, then posts a request for page 1. Rows reach the
 * adapter only through the loader listener; the request callbacks only store the next-page URL,
 * end the refresh and hide the loading page. Tapping a row opens that member's detail screen
 * inside TitleBarActivity.
 */
package com.miverix.lulu.view.main.message.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obsadex.android.artemis.frame.action.RequestCallback;
import com.obsadex.android.artemis.frame.loader.BasicListLoader;
import com.obsadex.android.artemis.frame.loader.IUpdateListener;
import com.obsadex.android.artemis.frame.loader.util.ProviderCriteria;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.data.action.user.GetInviteListAction;
import com.miverix.lulu.data.criteria.ProviderCriteriaFactory;
import com.miverix.lulu.data.model.base.BaseListData;
import com.miverix.lulu.data.model.user.InviteMemberModel;
import com.miverix.lulu.tools.JumpToActivity;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.TitleBarActivity;
import com.miverix.lulu.view.base.AbsPullRefreshFragment;
import com.miverix.lulu.view.main.message.adapter.InviteAdapter;
import com.miverix.lulu.view.main.mine.fragment.MyDetailFragment;
import com.miverix.lulu.view.main.mine.function.UserDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 已经邀请的好友列表
 */
public class MyInviteListFragment extends AbsPullRefreshFragment {
    /**
     * Created empty in initView and refilled only by the loader listener in initSocietyCircleData.
     */
    private InviteAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_list;
    }

    @Override
    protected PullToRefreshBase.Mode setMode() {
        // BOTH turns on pull-down refresh, which calls onRefresh, and pull-up paging, which calls
        // onLoadMore.
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // Stays up until hidePage runs, either from a non-null loader update or from either
        // request callback.
        showPageLoading();
        setTitle("已邀请的好友");
        initSocietyCircleData();
        initView();
        // Page 1 with isMore false is the first-page request; onRefresh sends the same pair.
        getInviteList(1, false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // page comes from the base class; page 1 is already loaded by afterCreate and onRefresh,
        // so a pull-up while page is 1 posts nothing.
        if (page > 1) {
            getInviteList(page, true);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getInviteList(1, false);
    }

    private void initSocietyCircleData() {
        Class<InviteMemberModel> c = InviteMemberModel.class;
        // The criteria cover all records, so the loader watches every stored InviteMemberModel and
        // does not filter by user.
        ProviderCriteria pc = ProviderCriteriaFactory.createAllCriteria();

        BasicListLoader<InviteMemberModel> modelBasicListLoader = new BasicListLoader<InviteMemberModel>(c,
                new IUpdateListener<List<InviteMemberModel>>() {
                    @Override
                    public void onUpdate(List<InviteMemberModel> members) {
                        // A null update is ignored and the previous rows stay; an empty list still
                        // clears the adapter and hides the loading page.
                        if (members != null) {
                            mAdapter.reset(members);
                            hidePage();
                        }
                    }
                }, pc);
        // restartLoader replaces any loader already held under mLoaderId.
        getLoaderManager().restartLoader(mLoaderId, null, modelBasicListLoader);
    }

    private void initView() {
        mAdapter = new InviteAdapter(mContext, new ArrayList<InviteMemberModel>());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter index is one less than the click position, so position 1 maps to
                // item 0.
                InviteMemberModel memberModel = mAdapter.getItem(position - 1);
                Bundle bundle;
                // Equal ids mean the current user tapped their own row, which opens
                // MyDetailFragment; any other id opens UserDetailFragment. Both get the id as
                // ARGS_MEMBER_ID.
                if (memberModel.getMember_id() == DragonApp.INSTANCE.getUserId_2()) {
                    bundle = new BundleWidth()
                            .with("targetClass", MyDetailFragment.class)
                            .with("ARGS_MEMBER_ID", memberModel.getMember_id()).get();
                    JumpToActivity.jumpTo(MyInviteListFragment.this.mContext, TitleBarActivity.class, bundle);
                } else {
                    bundle = new BundleWidth()
                            .with("targetClass", UserDetailFragment.class)
                            .with("ARGS_MEMBER_ID", memberModel.getMember_id()).get();
                    JumpToActivity.jumpTo(MyInviteListFragment.this.mContext, TitleBarActivity.class, bundle);
                }
            }
        });
    }

    /**
     * 获取好友邀请列表
     *
     * @param page
     * @param isMore
     */
    private void getInviteList(int page, final boolean isMore) {
        GetInviteListAction getInviteListAction = new GetInviteListAction(DragonApp.INSTANCE.getUserId_2(), page, isMore);
        postAction(getInviteListAction, new RequestCallback<BaseListData<InviteMemberModel>>() {
            @Override
            public void onSuccess(BaseListData<InviteMemberModel> inviteMemberModelBaseListData) {
                // Only a non-null successful response updates the more URL; the response's rows
                // are not read here.
                if (inviteMemberModelBaseListData != null && inviteMemberModelBaseListData.isSuccess()) {
                    setMoreUrl(inviteMemberModelBaseListData.getMoreUrl());
                }
                // Success and failure both stop the refresh indicator and hide the page, so the
                // list never stays in a loading state.
                mListView.onRefreshComplete();
                hidePage();
            }

            @Override
            public void onFail(ErrorType errorType) {
                ToastUtils.show(mContext, errorType.getMessage());
                mListView.onRefreshComplete();
                hidePage();
            }
        });
    }
}
