package com.miverix.lulu.view.widget.parallaxviewpager;

import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * A page of the parallax pager and the activity that holds the pages: the pages report their
 * scrolling (with their page position), the activity moves the shared header and lines up the
 * other pages with adjustScroll.
 */
public interface ScrollTabHolder {

    void adjustScroll(int scrollHeight, int headerHeight);

    void onListViewScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition);

    void onScrollViewScroll(ScrollView view, int x, int y, int oldX, int oldY, int pagePosition);
}
