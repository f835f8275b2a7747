/*
 * Has the subclass build the refreshable view, wraps it in a frame, and adds the frame as the
 * swipe layout's only content. The swipe layout's refresh callback and the list's scroll callback
 * both go to the IPullRefresh given to setRefreshListener. mMode decides which of the two may
 * fire, and mLoadingMore together with isRefreshing() keeps them from running at once. Callers
 * must call onRefreshComplete() after every onRefresh or onLoadMore, because that call clears both
 * the spinner and the load flag.
 */
package com.yl.lib.pulltorefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

/**
 * A list (the refreshable view) that refreshes when pulled down from its top and loads more when
 * scrolled to its end, as its Mode allows. Pulling down is the platform SwipeRefreshLayout; each
 * pull or load calls the IPullRefresh once, until onRefreshComplete().
 */
public abstract class PullToRefreshBase<T extends AbsListView> extends SwipeRefreshLayout {

    /**
     * PULL_FROM_START enables only the swipe gesture, PULL_FROM_END enables only load-more at the
     * end of the list, and BOTH enables both; DISABLED and MANUAL_REFRESH_ONLY enable neither.
     */
    public enum Mode {
        /** Neither pull down nor load more. */
        DISABLED,
        PULL_FROM_START,
        PULL_FROM_END,
        BOTH,
        /** Refreshes only when the code asks; the user cannot pull. */
        MANUAL_REFRESH_ONLY;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    private final T mRefreshableView;
    private final FrameLayout mFrame;
    private Mode mMode = Mode.PULL_FROM_START;
    private IPullRefresh mRefreshListener;
    /**
     * Set when onLoadMore is called and cleared only by onRefreshComplete; onScroll keeps firing
     * while the end is in view, so this flag limits it to one onLoadMore call per load.
     */
    private boolean mLoadingMore;
    private CharSequence mLastUpdatedLabel;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Called from this constructor before any subclass field is assigned, so an override must
        // not depend on its own class's fields.
        mRefreshableView = createRefreshableView(context, attrs);
        // The child was built from the same attrs and took this layout's android:id; clearing it
        // keeps two views from sharing one id.
        mRefreshableView.setId(View.NO_ID);
        // The frame is the layout's single content child, so the list and an empty view can sit
        // side by side inside it.
        mFrame = new FrameLayout(context);
        mFrame.addView(mRefreshableView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mFrame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh();
                }
            }
        });
        mRefreshableView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires when the last row is visible: for example first 10 + visible 6 >= total
                // 16.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadMore();
                }
            }
        });
        // Applies the default PULL_FROM_START, which turns the swipe gesture on.
        setMode(mMode);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return mRefreshableView;
    }

    private void loadMore() {
        // Skipped during a pull refresh, so the two loads never overlap.
        if (mMode.permitsPullFromEnd() && !mLoadingMore && !isRefreshing() && mRefreshListener != null) {
            mLoadingMore = true;
            mRefreshListener.onLoadMore();
        }
    }

    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
        // Turning the swipe layout off stops only the pull-down gesture; the scroll listener and
        // loadMore still run.
        setEnabled(mode.permitsPullFromStart());
    }

    public void setRefreshListener(IPullRefresh listener) {
        mRefreshListener = listener;
    }

    /** Ends the refresh or load in progress, so the next pull or end of list calls again. */
    public void onRefreshComplete() {
        setRefreshing(false);
        mLoadingMore = false;
    }

    @Override
    public boolean canChildScrollUp() {
        // The swipe layout would otherwise test its target, the frame, which never scrolls; the
        // pull may start only when the list itself can no longer scroll up.
        return mRefreshableView.canScrollVertically(-1);
    }

    public void setAdapter(ListAdapter adapter) {
        mRefreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mRefreshableView.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        mRefreshableView.setOnItemLongClickListener(listener);
    }

    public void setOnItemLongClickListen(AdapterView.OnItemLongClickListener listener) {
        setOnItemLongClickListener(listener);
    }

    /** Shown in place of the list while its adapter is empty. */
    public void setEmptyView(View emptyView) {
        // The old empty view is removed only if this frame added it; a view placed by the caller
        // somewhere else stays where it is.
        View old = mRefreshableView.getEmptyView();
        if (old != null && old.getParent() == mFrame) {
            mFrame.removeView(old);
        }
        if (emptyView != null) {
            // A view can have only one parent, and addView throws if it already has one, so it is
            // detached first.
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            mFrame.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mRefreshableView.setEmptyView(emptyView);
    }

    public ILoadingLayout getLoadingLayoutProxy() {
        // Each call returns a new proxy; the label is stored and set as this layout's content
        // description.
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                mLastUpdatedLabel = label;
                setContentDescription(label);
            }
        };
    }

    /** Whether the list is loading its following page (until onRefreshComplete). */
    public boolean isLoadingMore() {
        return mLoadingMore;
    }
}
