package com.miverix.lulu.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.miverix.lulu.R;
import com.miverix.lulu.utils.UserManager;

/**
 * Base of version B's list fragments: the layout (with a SuperRecyclerView R.id.list) and the
 * adapter come from the subclass, pull-to-refresh and loading more are wired from its refresh
 * mode, and request/requestExecutor send its calls of the old API.
 */
public abstract class BaseListFragment extends Fragment {

    public Activity activity;
    public Context context;
    /** The signed-in member's id. */
    public int memberId;
    /** Whether the page asks for its data as soon as it is entered (then with a loading dialog). */
    protected boolean autoLoad = true;
    public SuperRecyclerView refreshView;
    public RecyclerView.Adapter adapter;
    protected RequestSender request;
    protected RequestSender requestExecutor;

    /** Pages loaded since the last refresh (0: the first page). */
    private int pageIndex;
    /** Rows shown when the current load started. */
    private int countBeforeLoad;
    private boolean viewReady;
    private boolean firstLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        context = activity;
        memberId = UserManager.getInstance().getUserId(context);
        request = new RequestSender(context);
        requestExecutor = request;
        View view = getView();
        ButterKnife.inject(this, view);

        refreshView = (SuperRecyclerView) view.findViewById(R.id.list);
        // The mode is a RefreshMode or a PageRefreshMode (the same four modes); none: refresh only.
        String mode = getRefreshMode() == null ? RefreshMode.NeedRefrsh.name() : getRefreshMode().name();
        boolean refresh = !RefreshMode.NeedLoadMore.name().equals(mode) && !RefreshMode.None.name().equals(mode);
        boolean loadMore = RefreshMode.NeedLoadMore.name().equals(mode)
                || RefreshMode.NeedRefreshAndLoadMore.name().equals(mode);
        if (refresh) {
            refreshView.setRefreshListener(refreshListener);
        }
        if (loadMore) {
            refreshView.setupMoreListener(moreListener, 1);
        }
        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        refreshView.setLayoutManager(layoutManager == null
                ? new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) : layoutManager);
        adapter = getListAdapter();
        refreshView.setAdapter(adapter);

        initView(view);
        initViews(view);
        viewReady = true;
        checkFirstLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            checkFirstLoad();
        }
    }

    private void checkFirstLoad() {
        if (viewReady && !firstLoaded && getUserVisibleHint()) {
            firstLoaded = true;
            onFirstLoad();
        }
    }

    /** Pull to refresh: starts again from the first page. */
    private final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageIndex = 0;
            countBeforeLoad = 0;
            BaseListFragment.this.onRefresh();
        }
    };

    /** The end of the list was reached: the next page. */
    private final OnMoreListener moreListener = new OnMoreListener() {
        @Override
        public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
            pageIndex++;
            countBeforeLoad = adapter == null ? 0 : adapter.getItemCount();
            onLoadMore(overallItemsCount, itemsBeforeMore, maxLastVisiblePosition);
        }
    };

    /** Ends a refresh or a load of more rows, and tells onLoadFinished what the load gave. */
    public void finishLoading() {
        if (refreshView == null) {
            return;
        }
        refreshView.setRefreshing(false);
        refreshView.hideMoreProgress();
        int count = adapter == null ? 0 : adapter.getItemCount();
        onLoadFinished(pageIndex, count - countBeforeLoad, count);
    }

    /** The rows' adapter (createAdapter unless the subclass gives it here). */
    protected RecyclerView.Adapter getListAdapter() {
        return createAdapter();
    }

    protected RecyclerView.Adapter createAdapter() {
        return null;
    }

    /** The rows' layout; null (or createItemDecoration's null) for one vertical column. */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return createItemDecoration();
    }

    /** The rows' layout under its other name; null for one vertical column. */
    protected RecyclerView.LayoutManager createItemDecoration() {
        return null;
    }

    /** Called once the views are bound, before initViews. */
    protected void initView(View view) {
    }

    /** Called once the views are bound, after initView. */
    protected void initViews(View containerView) {
    }

    /** Called once, the first time the page is shown to the user after its views are ready. */
    protected void onFirstLoad() {
    }

    /** The next page was asked for (the more listener's counts). */
    protected void onLoadMore(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
    }

    /** A load ended: the page's index since the last refresh, the rows it added, the rows shown. */
    protected void onLoadFinished(int pageIndex, int pageSize, int responseCount) {
    }

    protected abstract int getLayoutId();

    protected abstract Enum<?> getRefreshMode();

    /** Pull to refresh asked for the list again. */
    protected abstract void onRefresh();
}
