package com.yl.lib.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.mobeta.android.dslv.DragSortListView;

/** A pull-to-refresh drag-sort list. Its first row is the empty header row where the pull starts, so item positions start at 1. */
public class LLRefreshDragSortListView extends PullToRefreshBase<DragSortListView> {

    public LLRefreshDragSortListView(Context context) {
        super(context);
    }

    public LLRefreshDragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected DragSortListView createRefreshableView(Context context, AttributeSet attrs) {
        DragSortListView listView = new DragSortListView(context, attrs);
        listView.addHeaderView(new View(context), null, false);
        return listView;
    }
}
