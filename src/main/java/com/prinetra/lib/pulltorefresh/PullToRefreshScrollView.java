/*
 * Gathers the views inflated from its layout into a vertical LinearLayout inside one ScrollView,
 * then adds that ScrollView as its own child, the view a pull-down refreshes; onRefreshComplete
 * stops the spinner.
 */
package com.prinetra.lib.pulltorefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.yl.lib.pulltorefresh.PullToRefreshBase;

/**
 * A scrolling page that is pulled down to refresh: the views it holds in a layout scroll together
 * inside its ScrollView.
 */
public class PullToRefreshScrollView extends SwipeRefreshLayout {

    private final ScrollView scrollView;

    /**
     * Children present before inflation adds the layout's ones; only views past this count are
     * moved.
     */
    private final int ownChildCount;

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ownChildCount = getChildCount();
        scrollView = new ScrollView(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // Always takes index ownChildCount, since each removal shifts the rest down; the views
        // keep their order.
        while (getChildCount() > ownChildCount) {
            View child = getChildAt(ownChildCount);
            removeViewAt(ownChildCount);
            content.addView(child);
        }
        scrollView.addView(content);
        addView(scrollView);
    }

    public ScrollView getRefreshableView() {
        return scrollView;
    }

    public void setMode(PullToRefreshBase.Mode mode) {
        // Any mode but DISABLED allows the pull.
        setEnabled(mode != PullToRefreshBase.Mode.DISABLED);
    }

    public void onRefreshComplete() {
        setRefreshing(false);
    }
}
