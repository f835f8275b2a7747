/*
 * Base activity for pull-to-refresh list screens. afterCreate sets the list mode chosen by the
 * subclass, registers this activity as the refresh listener and looks up the page-status views.
 * When a response arrives, the subclass passes the next-page URL to setMoreUrl, which ends the
 * refresh animation and keeps pull-up loading enabled only while Utils.isMoreUrl accepts the URL.
 * onLoadMore then derives page from the stored moreUrl. The class also shows menu and loading
 * dialogs through swit(), and hides the soft keyboard when a touch lands outside the focused
 * EditText.
 */
package com.miverix.lulu.view.base;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.yl.lib.pulltorefresh.IPullRefresh;
import com.yl.lib.pulltorefresh.LLRefreshListView;
import com.yl.lib.pulltorefresh.PullToRefreshBase;
import com.miverix.lulu.R;
import com.miverix.lulu.bundle.BundleWidth;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.Utils;
import com.miverix.lulu.view.base.model.WindowMenu;

import java.util.List;

public abstract class AbsPullRefreshActivity extends AbsUpdateActivity implements IPullRefresh {

    /**
     * Holds the last URL that setMoreUrl accepted; setMoreUrl does not clear it when a later URL
     * is rejected.
     */
    protected String moreUrl;

    @InjectView(R.id.pull_refresh_list)
    protected LLRefreshListView mListView;

    protected LinearLayout mLlPageMsg;

    protected ImageView mIvLoadIcon;

    protected TextView mTvMsg;

    protected ProgressBar mPbLoading;

    /**
     * Starts at 0 and is updated only when moreUrl passes Utils.isMoreUrl; otherwise it keeps its
     * previous value.
     */
    protected int page;

    @Override
    protected void afterCreate(Bundle bundle) {
        super.afterCreate(bundle);
        mListView.setMode(setMode());
        mListView.setRefreshListener(this);
        // The views are found by id in the activity layout; if the layout lacks them, the fields
        // stay null and the page-message methods fail.
        initViewLoad();
    }

    public void initViewLoad() {
        mLlPageMsg = (LinearLayout) findViewById(R.id.ll_page_msg);
        mIvLoadIcon = (ImageView) findViewById(R.id.iv_load_icon);
        mTvMsg = (TextView) findViewById(R.id.tv_laoding_msg);
        mPbLoading = (ProgressBar) findViewById(R.id.pb_loading);
    }

    protected abstract PullToRefreshBase.Mode setMode();

    /**
     * 显示菜单
     */
    protected void showWindow(List<WindowMenu> data) {
        // The menu items are passed as fastjson text under "keyWindowData", together with the
        // loading text under "keyString".
        String stringData = JSON.toJSONString(data);
        Bundle bundle = new BundleWidth().with("keyString", getString(R.string.please_wait)).with("keyWindowData", stringData).get();
        swit().with(bundle).to(WindowFragment.class).show(true);
    }


    protected void showWindow(List<WindowMenu> data, String position) {
        String stringData = JSON.toJSONString(data);
        // Adds the caller's position under "WINDOW_POSITION" so the menu window can be placed.
        Bundle bundle = new BundleWidth().with("keyString", getString(R.string.please_wait)).with("keyWindowData", stringData).with("WINDOW_POSITION", position).get();
        swit().with(bundle).to(WindowFragment.class).show(true);
    }

    public void showLoading(String msg) {
        Bundle bundle = new BundleWidth().with("keyString", msg).get();
        swit().with(bundle).to(LoadingFragment.class).show(true);
    }

    @Override
    protected void hideLoading() {
        swit().to(LoadingFragment.class).hide();
    }

    public void hideWindow() {
        swit().to(WindowFragment.class).hide();
    }

    /**
     * 显示数据进行刷新中
     */
    public void showPageLoading() {
        // Loading state: the spinner replaces the icon, and the message container is made visible.
        mTvMsg.setText("数据努力获取中...");
        mIvLoadIcon.setVisibility(View.GONE);
        mPbLoading.setVisibility(View.VISIBLE);
        mLlPageMsg.setVisibility(View.VISIBLE);
    }


    /**
     * 隐藏页面显示提示语
     */
    public void hidePage() {
        mLlPageMsg.setVisibility(View.GONE);
    }

    /**
     * 显示数据操作 带图片
     */
    public void showPageMsg(String title, int res) {
        // The icon replaces the spinner and shows the given image resource with the title.
        mPbLoading.setVisibility(View.GONE);
        mLlPageMsg.setVisibility(View.VISIBLE);
        mIvLoadIcon.setVisibility(View.VISIBLE);
        mTvMsg.setText(title);
        mIvLoadIcon.setImageResource(res);
    }

    /**
     * 网络错误
     */
    public void showPageNetWork(View.OnClickListener listener) {
        // This method does not change mLlPageMsg visibility, so the message only appears if the
        // container is already visible, for example after showPageLoading.
        mTvMsg.setText("呀～你到网络掉了\n快快快点击在刷新一次～");
        mPbLoading.setVisibility(View.GONE);
        mIvLoadIcon.setVisibility(View.VISIBLE);
        mIvLoadIcon.setImageResource(R.mipmap.no_network);
        // Tapping the icon runs the caller's listener, for example to retry the request.
        mIvLoadIcon.setOnClickListener(listener);
    }


    /**
     * 设置moreUrl
     */
    protected void setMoreUrl(String moreUrl) {
        // 有更多数据
        mListView.onRefreshComplete();
        // An accepted URL is stored and mode BOTH allows pull-up loading; otherwise only pull-down
        // refresh remains, so onLoadMore can no longer be triggered.
        if (Utils.isMoreUrl(moreUrl)) {
            this.moreUrl = moreUrl;
            mListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    /**
     * Empty; subclasses override it to reload the first page.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // page takes whatever index Utils.getPageIndex extracts from the stored URL.
        if (Utils.isMoreUrl(moreUrl)) {
            page = Utils.getPageIndex(moreUrl);
        }

        // With no accepted URL and page still 0, this branch ends the pull-up animation and shows
        // a toast; at 2 or above nothing happens here, and an overriding subclass is expected to
        // fetch.
        if (page < 2) {
            mListView.onRefreshComplete();
            ToastUtils.show(mContext, "没有更多数据");
        }
    }

    /**
     * The listener is registered again together with the new mode.
     */
    public void setPullMode(PullToRefreshBase.Mode Mode) {
        mListView.setMode(Mode);
        mListView.setRefreshListener(this);
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);
    }


    /**
     * 点击任意区域收起键盘
     */

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check runs only on ACTION_DOWN, so moves and releases of the same gesture do not
        // trigger it again.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                // v is non-null here, because isShouldHideKeyboard returns false for null.
                hideKeyboard(v.getWindowToken());
            }
        }
        // The event is always passed on, so the touched view still receives it.
        return super.dispatchTouchEvent(ev);
    }


    private boolean isShouldHideKeyboard(View v, MotionEvent event) {

        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Example: an EditText at window position (20, 100) sized 200x50 spans x 20–220 and y
            // 100–150; a tap at (50, 120) keeps the keyboard open, while one at (50, 300) hides
            // it. The comparisons are strict, so a touch exactly on an edge counts as outside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditView上，
        // 和用户用轨迹球选择其他的焦点
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // The token is null when the view is not attached to a window, and then nothing is done.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // With HIDE_NOT_ALWAYS, the keyboard stays open if it was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


}
