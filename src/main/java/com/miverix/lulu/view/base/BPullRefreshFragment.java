/*
 * Abstract fragment base for screens built on a pull-to-refresh list. afterCreate applies the
 * subclass's mode, makes the fragment the refresh listener and registers the inner list for
 * context menus. onLoadMore treats an empty moreUrl as the end of the data: it completes the
 * refresh, limits pulling to the start and shows a toast. Subclasses supply the next page through
 * setMoreUrl and override onRefresh and setEmptyView.
 */
package com.miverix.lulu.view.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Optional;

import com.yl.lib.pulltorefresh.IPullRefresh;
import com.yl.lib.pulltorefresh.LLRefreshListView;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.R;
import com.miverix.lulu.tools.ToastUtils;

public abstract class BPullRefreshFragment extends AbsThemeFragment implements
        IPullRefresh {

    @InjectView(R.id.pull_refresh_list)
    @Optional
    protected LLRefreshListView mPullRefrshListview;

    /**
     * An empty value means there is no next page; onLoadMore checks it, and setMoreUrl replaces
     * it.
     */
    protected String moreUrl = "";

    protected TextView activity_messgae;
    // 类型1,数据为空显示，类型2,加载中显示,类型3，开始加载显示，类型4，网络加载数据失败显示
    public static final int STATE_TYPE_NO_DATA = 1;
    public static final int STATE_TYPE_LOADING = 2;
    public static final int STATE_TYPE_START = 3;
    public static final int STATE_TYPE_ERROR = 4;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);

        // The field is marked @Optional but is dereferenced unconditionally here, so a subclass
        // layout needs the pull_refresh_list id.
        mPullRefrshListview.setMode(setMode());
        mPullRefrshListview.setRefreshListener(this);
        setEmptyView(STATE_TYPE_LOADING);
        // This runs after setEmptyView, so an override of setEmptyView reached from the line above
        // still sees errorEmpty as "". The assignment also replaces any text passed to
        // setEmptyString before afterCreate.
        errorEmpty = getString(R.string.empty_new);
        registerForContextMenu(mPullRefrshListview.getRefreshableView());
    }

    protected abstract PullToRefreshBase.Mode setMode();

    private String errorEmpty = "";

    public void setEmptyString(String emptyString) {
        errorEmpty = emptyString;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void updateTime() {
        // Formats the current time with both date and time, abbreviated. The exact text follows
        // the device locale.
        String label = DateUtils.formatDateTime(getActivity(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        mPullRefrshListview.getLoadingLayoutProxy().setLastUpdatedLabel(label);
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Restores BOTH directions, undoing the PULL_FROM_START limit that onLoadMore sets when
     * moreUrl is empty.
     */
    public void setData() {
        mPullRefrshListview.setMode(PullToRefreshBase.Mode.BOTH);
    }

    public void setEmptyView(int type) {

    }

    @Override
    public void onLoadMore() {
        // Only the no-more-data case is handled here; with a non-empty URL this base does nothing,
        // so loading the next page is up to an override.
        if (TextUtils.isEmpty(moreUrl)) {
            mPullRefrshListview.onRefreshComplete();
            mPullRefrshListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            ToastUtils.show(getActivity(), "没有更多数据");
        }
    }

    /**
     * Sets the listener again together with the mode, so the list still reports to this fragment
     * after the mode changes.
     */
    public void setPullMode(PullToRefreshBase.Mode mode) {
        mPullRefrshListview.setMode(mode);
        mPullRefrshListview.setRefreshListener(this);
    }
}
