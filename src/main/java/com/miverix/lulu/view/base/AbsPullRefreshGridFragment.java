/*
 * Base fragment for a two-column pull-to-refresh grid that switches between pull-down only and
 * pulling both ways, depending on a "more" URL, and shows a loading or message panel when the grid
 * has no items. afterCreate sets up the injected grid and builds that panel through
 * loadingListEmpte, which must run before showListPageMsg because that method uses the panel's
 * views. Subclasses give the starting mode through setMode and pass each next-page URL to
 * setMoreUrl. onLoadMore reads the page number from the stored URL.
 */
package com.miverix.lulu.view.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.yl.lib.pulltorefresh.IPullRefresh;
import com.yl.lib.pulltorefresh.LLRefreshGridView;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.R;
import com.miverix.lulu.tools.Utils;

/**
 * 基础下拉控件所有下拉控件类都应该继承该类，该类中包含了下拉控件的基本操作
 *
 */
public abstract class AbsPullRefreshGridFragment extends AbsThemeFragment implements
        IPullRefresh {

    /**
     * Set only by setMoreUrl when Utils.isMoreUrl accepts the URL; a later rejected URL leaves the
     * old value in place.
     */
    protected String moreUrl;

    @InjectView(R.id.pull_refresh_grid)
    protected LLRefreshGridView mGridView;

    protected TextView mTvMsg;
    protected ImageView ivLoadingIcon;
    protected LinearLayout mPageMsg;
    protected ProgressBar pbLoading;

    /**
     * 默认加载的页数，在多个onLoad中起关键作用
     */
    protected int page;

    public AbsPullRefreshGridFragment() {
    }

    protected View viewLoad;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        mGridView.setMode(setMode());
        // This fragment receives the grid's refresh and load-more callbacks.
        mGridView.setRefreshListener(this);
        mGridView.getRefreshableView().setNumColumns(2);
        mGridView.getRefreshableView().setHorizontalSpacing((int) getResources().getDimension(R.dimen.grid_padding));
        mGridView.getRefreshableView().setVerticalSpacing((int) getResources().getDimension(R.dimen.grid_padding));
        loadingListEmpte();
    }
    public void loadingListEmpte() {
        // Inflated with no parent, so the panel stays off screen until showListPageMsg makes it
        // the grid's empty view.
        viewLoad = View.inflate(getActivity(), R.layout.view_loading, null);
        mTvMsg = (TextView) viewLoad.findViewById(R.id.tv_laoding_msg);
        mPageMsg = (LinearLayout) viewLoad.findViewById(R.id.ll_page_msg);
        pbLoading = (ProgressBar) viewLoad.findViewById(R.id.pb_loading);
        ivLoadingIcon = (ImageView) viewLoad.findViewById(R.id.iv_load_icon);
        ivLoadingIcon.setVisibility(View.GONE);
        mPageMsg.setVisibility(View.VISIBLE);
        pbLoading.setVisibility(View.VISIBLE);
        mTvMsg.setText(getResources().getString(R.string.loading));
    }

    /**
     * 设置信息响应
     *
     * @param message
     * @param drawableID
     */
    protected void showListPageMsg(String message, int drawableID) {
        // The message shows only when the grid has no view, no adapter or zero items; otherwise
        // the call does nothing.
        if (mGridView.getRefreshableView() == null || mGridView.getRefreshableView().getAdapter() == null
                || mGridView.getRefreshableView().getAdapter().getCount() == 0) {
            mPageMsg.setVisibility(View.VISIBLE);
            ivLoadingIcon.setImageResource(drawableID);
            ivLoadingIcon.setVisibility(View.VISIBLE);
            pbLoading.setVisibility(View.GONE);
            mTvMsg.setText(message);
            mGridView.setEmptyView(viewLoad);
        }

    }

    /**
     * 根据moreUrl设置是否可以进行上拉操作
     *
     * @param moreUrl
     */

    protected void setMoreUrl(String moreUrl) {
        // Ends the current refresh or load indicator before the mode changes.
        this.mGridView.onRefreshComplete();
        if (Utils.isMoreUrl(moreUrl)) {
            this.moreUrl = moreUrl;
            mGridView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            // With no accepted next-page URL, only pull-down refresh remains.
            mGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    protected abstract PullToRefreshBase.Mode setMode();

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // When moreUrl is empty, page keeps its earlier value.
        if (!TextUtils.isEmpty(moreUrl)) {
            page = Utils.getPageIndex(moreUrl);
        }
        // A page number below 2 ends the load at once; for 2 or more the indicator stays until
        // something such as setMoreUrl completes it.
        if (page < 2) {
            mGridView.onRefreshComplete();
        }

    }
}
