/*
 * Base fragment pairing a pull-to-refresh drag-sort list with a loading or empty-state view.
 * afterCreate sets the subclass's mode, registers the fragment as the refresh listener, and
 * inflates viewLoad in its spinner state. viewLoad stays detached until showListPageMsg turns it
 * into an icon-and-message view and sets it as the list's empty view. setMoreUrl ends the refresh
 * animation and allows pull-up loading only while Utils.isMoreUrl accepts the URL. onRefresh and
 * onLoadMore do nothing here.
 */
package com.miverix.lulu.view.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.yl.lib.pulltorefresh.IPullRefresh;
import com.yl.lib.pulltorefresh.LLRefreshDragSortListView;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.R;
import com.miverix.lulu.tools.Utils;

/**
 * 刷新和上啦加载+DragListView+布局加载动画提示
 */
public abstract class AbsPullRefreshDragListViewFragment extends AbsThemeFragment implements IPullRefresh {

    @InjectView(R.id.pull_refresh_darglistview)
    protected LLRefreshDragSortListView mListView;

    /**
     * Set only by setMoreUrl, and only for accepted URLs.
     */
    protected String moreUrl;

    protected LinearLayout mPageMsg;
    protected TextView mTvMsg;
    protected ImageView ivLoadingIcon;
    protected ProgressBar pbLoading;
    protected View viewLoad;

    @Override
    protected void afterCreate(Bundle bundle) {
        super.afterCreate(bundle);
        mListView.setMode(setMode());
        mListView.setRefreshListener(this);
        loadingListEmpte();
    }

    public void loadingListEmpte() {
        // Inflated with a null parent, so it is not attached anywhere; the fields below point into
        // this detached view.
        viewLoad = View.inflate(getActivity(), R.layout.view_loading, null);
        mTvMsg = (TextView) viewLoad.findViewById(R.id.tv_laoding_msg);
        mPageMsg = (LinearLayout) viewLoad.findViewById(R.id.ll_page_msg);
        pbLoading = (ProgressBar) viewLoad.findViewById(R.id.pb_loading);
        ivLoadingIcon = (ImageView) viewLoad.findViewById(R.id.iv_load_icon);

        // Initial spinner-and-loading-text state; it is not visible until showListPageMsg attaches
        // the view.
        ivLoadingIcon.setVisibility(View.GONE);
        mPageMsg.setVisibility(View.VISIBLE);
        pbLoading.setVisibility(View.VISIBLE);
        mTvMsg.setText(getResources().getString(R.string.loading));
    }


    protected abstract PullToRefreshBase.Mode setMode();


    /**
     * 设置moreUrl
     */
    protected void setMoreUrl(String moreUrl) {
        // 有更多数据
        mListView.onRefreshComplete();
        // An accepted URL is stored and mode BOTH allows pull-up loading; otherwise only pull-down
        // refresh remains.
        if (Utils.isMoreUrl(moreUrl)) {
            this.moreUrl = moreUrl;
            mListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    protected void showListPageMsg(String title , int res){

        mPageMsg.setVisibility(View.VISIBLE);
        ivLoadingIcon.setImageResource(res);
        ivLoadingIcon.setVisibility(View.VISIBLE);
        pbLoading.setVisibility(View.GONE);
        mTvMsg.setText(title);
        // The list shows viewLoad while its adapter is empty; repeated calls pass the same view
        // each time.
        mListView.setEmptyView(viewLoad);
    }

    /**
     * Empty; subclasses override it to reload the data.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * The listener is registered again together with the new mode.
     */
    public void setPullMode(PullToRefreshBase.Mode Mode) {
        mListView.setMode(Mode);
        mListView.setRefreshListener(this);
    }

}
