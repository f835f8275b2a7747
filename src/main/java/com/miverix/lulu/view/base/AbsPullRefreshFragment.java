/*
 * Base fragment for pull-to-refresh list screens with a detached loading or empty-state view.
 * afterCreate sets the subclass's mode, registers the fragment as the listener and inflates
 * viewLoad in its spinner state; showListPageMsg later switches it to icon and message and sets it
 * as the list's empty view. Next-page URLs arrive through setMoreUrl, which falls back to
 * pull-down only, or through setMoreUrlEnd, which allows pull-up only. onLoadMore reads the page
 * index from moreUrl and removes pull-up loading when it is below 2.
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
import com.yl.lib.pulltorefresh.LLRefreshListView;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.R;
import com.miverix.lulu.tools.Res;
import com.miverix.lulu.tools.Utils;

/**
 * 刷新和上啦加载
 */
public abstract class AbsPullRefreshFragment extends AbsThemeFragment implements IPullRefresh {

    @InjectView(R.id.pull_refresh_list)
    protected LLRefreshListView mListView;

    protected String moreUrl;

    /**
     * Starts at 0 and is updated in onLoadMore only while moreUrl is non-empty.
     */
    protected int page;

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

    protected void setListViewBorder() {
        // The divider height and drawable come from resources; this needs the injected mListView,
        // so call it only after afterCreate has run.
        mListView.getRefreshableView().setDividerHeight(Res.getDimension(R.dimen.fab_border_width));
        mListView.getRefreshableView().setDivider(getResources().getDrawable(R.drawable.border_color));
    }

    public void loadingListEmpte() {
        // Inflated detached with a null parent; it becomes visible only once showListPageMsg sets
        // it as the empty view.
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


    protected abstract PullToRefreshBase.Mode setMode();


    /**
     * 设置moreUrl
     */
    protected void setMoreUrl(String moreUrl) {
        // 有更多数据
        mListView.onRefreshComplete();
        // An accepted URL enables BOTH directions; otherwise only pull-down refresh remains.
        if (Utils.isMoreUrl(moreUrl)) {
            this.moreUrl = moreUrl;
            mListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }


    /**
     * 设置moreUrl 只底部拉动才加载数据
     */
    protected void setMoreUrlEnd(String moreUrl) {
        // 有更多数据
        mListView.onRefreshComplete();
        // Unlike setMoreUrl, a rejected URL leaves the mode unchanged, and an accepted one allows
        // only pull-up, so pull-down refresh is disabled.
        if (Utils.isMoreUrl(moreUrl)) {
            this.moreUrl = moreUrl;
            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        }
    }

    protected void showListPageMsg(String title, int res) {

        mPageMsg.setVisibility(View.VISIBLE);
        ivLoadingIcon.setImageResource(res);
        ivLoadingIcon.setVisibility(View.VISIBLE);
        pbLoading.setVisibility(View.GONE);
        mTvMsg.setText(title);
        // The list shows viewLoad while its adapter is empty.
        mListView.setEmptyView(viewLoad);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // This only checks that the URL is non-empty, not Utils.isMoreUrl, so any stored URL is
        // parsed.
        if (!TextUtils.isEmpty(moreUrl)) {
            page = Utils.getPageIndex(moreUrl);
        }

        // Below 2, pull-up loading is switched off; the refresh animation is not ended here and no
        // toast is shown.
        if (page < 2) {
            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    /**
     * The listener is registered again together with the new mode.
     */
    public void setPullMode(PullToRefreshBase.Mode Mode) {
        mListView.setMode(Mode);
        mListView.setRefreshListener(this);
    }

}
