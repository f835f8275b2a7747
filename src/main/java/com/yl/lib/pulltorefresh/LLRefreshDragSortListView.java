package com.yl.lib.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.mobeta.android.dslv.DragSortListView;

/** A pull-to-refresh drag-sort list. */
public class LLRefreshDragSortListView extends PullToRefreshBase<DragSortListView> {

    public LLRefreshDragSortListView(Context context) {
        super(context);
    }

    public LLRefreshDragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected DragSortListView createRefreshableView(Context context, AttributeSet attrs) {
        return new DragSortListView(context, attrs);
    }
}
