package com.miverix.lulu.ui.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.malinskiy.superrecyclerview.swipe.SwipeDismissRecyclerViewTouchListener;
import com.belvaro.lulu.SessionManager;
import com.belvaro.lulu.net.api.ApiResponse;
import com.miverix.lulu.R;
import com.miverix.lulu.utils.UserManager;

/**
 * Base for list screens. The subclass supplies the layout, adapter, layout manager and refresh
 * mode, and this class wires pull-to-refresh and load-more from that mode.
 */
public abstract class BaseRecyclerViewActivity<ADAPTER extends RecyclerView.Adapter<RecyclerView.ViewHolder>> extends
        BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        OnMoreListener, SwipeDismissRecyclerViewTouchListener.DismissCallbacks {
    /** 当前用户ID */
    public int apiUserId;
    /** 登陆用户名 */
    public String apiLoginName;
    /** 登陆密码 */
    protected String apiLoginPwd;
    /** 提示status */
    protected TextView statusText;
    /** 提示 */
    protected TextView hintText;
    /** 是否需要刷新 */
    protected boolean shouldRefresh = true;
    /** 是否需要加载更多 */
    protected boolean shouldLoadMore = false;
    /** RecyclerView */
    public SuperRecyclerView recyclerView;
    public ADAPTER adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * 获取更多请求页数
     */
    private String nextPage;

    /** The number of the first page, which a screen asks for by number (later pages by address). */
    protected int page = 1;

    /**
     * 是否进入页面自动加载数据
     */
    private boolean autoLoad = true;


    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionManager.getInstance().register(this);
        // Runs BaseActivity's setup, so mContext is set before the lookups below. The layout needs
        // R.id.list, and its empty view needs icon_status and icon_hint.
        setContentView(getLayoutId());

        recyclerView = (SuperRecyclerView) findViewById(R.id.list);
        View empty = recyclerView.getEmptyView();
        statusText = (TextView) empty.findViewById(R.id.icon_status);
        hintText = (TextView) empty.findViewById(R.id.icon_hint);

        statusText.setText("数据请求中");

        // A null mode keeps the defaults: refresh on, load-more off. Any mode other than the three
        // named ones enables both.
        // Screens name the mode as a RefreshMode or a RefreshMode2 (the same four modes).
        if (getRefreshMode() != null) {
            String mode = getRefreshMode().name();
            if (RefreshMode2.NeedRefrsh.name().equals(mode)) {
                shouldRefresh = true;
                shouldLoadMore = false;
            } else if (RefreshMode2.NeedLoadMore.name().equals(mode)) {
                shouldRefresh = false;
                shouldLoadMore = true;
            } else if (RefreshMode2.None.name().equals(mode)) {
                shouldRefresh = false;
                shouldLoadMore = false;
            } else {
                shouldRefresh = true;
                shouldLoadMore = true;
            }
        }

        // 开启下拉刷新的开关
        if (shouldRefresh) {
            recyclerView.setRefreshListener(this);
        }
        // 开启加载更多的开关
        if (shouldLoadMore) {
            recyclerView.setupMoreListener(this, 1);
        }

        recyclerView
                .setRefreshingColorResources(2131165391, 2131165392, 2131165393, 2131165394);

        // A null from getLayoutManager falls back to PushSwitch. Otherwise the method is called
        // twice.
        layoutManager = getLayoutManager() == null ? new PushSwitch(this, mContext) : getLayoutManager();

        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // api请求userId
        apiUserId = Integer.parseInt(UserManager.getInstance().getUserId(mContext) + "");
        memberId = apiUserId;
        apiLoginName = UserManager.getInstance().getLoginName(mContext);
        apiLoginPwd = UserManager.getInstance().getLoginPwd(mContext);
    }

    /**
     * The swipe layout is set refreshing and disabled, so a pull cannot start another load while
     * loadMore runs.
     */
    @Override
    public void onMoreAsked(int itemsBeforeMore, int maxLastVisiblePosition,
                           int loadMoreOffset) {
        recyclerView.hideMoreProgress();
        startRefresh(recyclerView.getSwipeToRefresh());
        loadMore(itemsBeforeMore, maxLastVisiblePosition, loadMoreOffset);

    }

    @Override
    public boolean canDismiss(int numberOfItems) {
        return true;

    }

    @Override
    public void onDismiss(RecyclerView recyclerView, int[] reverseSortedPositions) {
        Toast.makeText(mContext, "item滑动了", Toast.LENGTH_SHORT).show();
    }

    /** Ends a refresh or a load of more rows. */
    public void finishLoading() {
        stopRefreshing();
        hideLoadMoreProgress();
    }

    /** Turns loading more pages on or off, e.g. off once the last page came. */
    public void setLoadMoreEnabled(boolean enabled) {
        shouldLoadMore = enabled;
        if (enabled) {
            recyclerView.setupMoreListener(this, 1);
        } else {
            recyclerView.removeMoreListener();
        }
    }

    /**
     * 隐藏load more progress
     */
    public void hideLoadMoreProgress() {
        recyclerView.getMoreProgressView().setVisibility(View.GONE);
    }

    /**
     * 下拉Layout取消刷新状态
     */
    public void stopRefreshing() {
        stopRefresh(recyclerView.getSwipeToRefresh());
    }

    /**
     * Re-enables pulling, which startRefresh had disabled.
     */
    private void stopRefresh(SwipeRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(true);
        }
    }


    private void startRefresh(SwipeRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
            refreshLayout.setEnabled(false);
        }
    }

    /**
     * 处理返回数据
     */
    public void handleResult(ApiResponse result) {

        // Load-more stays on only while the response has a non-empty next page. A null result
        // turns it off.
        if (null == result) {
            recyclerView.setLoadingMore(false);
        } else {
            nextPage = result.getNextPage();
            recyclerView.setLoadingMore(TextUtils.isEmpty(nextPage));
        }

    }

    /**
     * 加载更多显示进度条但不访问接口
     */
    protected void showLoadingMore() {
        if (null != recyclerView) {
            recyclerView.setLoadingMore(true);
        }
    }

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    public void showEmptyState() {
        hintText.setVisibility(View.INVISIBLE);
        statusText.setText("暂无数据");
    }

    public void showHint(String hint) {
        hintText.setVisibility(View.VISIBLE);
        // A null or empty hint falls back to the "暂无数据" text.
        statusText.setText(TextUtils.isEmpty(hint) ? "暂无数据" : hint);
    }

    protected abstract void loadMore(int itemsBeforeMore, int maxLastVisiblePosition, int loadMoreOffset);

    protected abstract Enum<?> getRefreshMode();

    /**
     * 加载数据
     */
    protected abstract void loadData();

    /**
     * 获取布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 创建Adapter
     */
    protected abstract ADAPTER createAdapter();

    // The member a screen acts for, the signed-in member (set in onCreate) unless the
    // screen's extras name another.
    protected int memberId;

    /** A page that failed to load: the loading stops and the list says so. */
    public void getDataError() {
        stopRefreshing();
        hideLoadMoreProgress();
        showHint("数据加载失败");
    }

    /** The last page came: no more are asked for. */
    public void setNoMoreData() {
        hideLoadMoreProgress();
        setLoadMoreEnabled(false);
    }
}
