package com.yl.lib.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ListView;

/** A pull-to-refresh list. */
public class LLRefreshListView extends PullToRefreshBase<ListView> {

    public LLRefreshListView(Context context) {
        super(context);
    }

    public LLRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context, attrs);
    }
}
