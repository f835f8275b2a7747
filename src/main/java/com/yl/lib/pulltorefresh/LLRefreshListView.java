package com.yl.lib.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import android.widget.ListView;

/** A pull-to-refresh list. Its first row is the empty header row where the pull starts, so item positions start at 1. */
public class LLRefreshListView extends PullToRefreshBase<ListView> {

    public LLRefreshListView(Context context) {
        super(context);
    }

    public LLRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        listView.addHeaderView(new View(context), null, false);
        return listView;
    }
}
