/*
 * Base for list pages of the parallax pager. Subclasses create mListView, set mPosition to their
 * page index and call setListViewOnScrollListener, after which each scroll is forwarded with that
 * index to the holding activity if it is a ScrollTabHolder. adjustScroll lines the list up with
 * the header by placing row 1, the first content row, scrollHeight pixels below the list's top.
 */
package com.miverix.lulu.view.widget.parallaxviewpager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.miverix.lulu.view.base.AbsThemeFragment;
import com.yl.lib.widget.xlist.XListView;

/**
 * A list page of the parallax pager. The list's first row is a header placeholder as tall as
 * the shared header; its scrolling goes to the holding activity.
 */
public abstract class ListViewFragment extends AbsThemeFragment implements ScrollTabHolder {

    protected XListView mListView;
    /**
     * The page index sent with scrolls; the activity acts only on reports from the page it shows.
     */
    protected int mPosition;
    protected LayoutInflater mInflater;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        mInflater = LayoutInflater.from(mContext);
    }

    protected void setListViewOnScrollListener() {
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (getActivity() instanceof ScrollTabHolder) {
                    ((ScrollTabHolder) getActivity()).onListViewScroll(view, firstVisibleItem,
                            visibleItemCount, totalItemCount, mPosition);
                }
            }
        });
    }

    @Override
    public void adjustScroll(int scrollHeight, int headerHeight) {
        // Before the list exists there is nothing to move.
        if (mListView == null) {
            return;
        }
        // A scrollHeight of 0 means the header is fully out of view, so a list already scrolled
        // past its placeholder is left where it is instead of being pulled back.
        if (scrollHeight == 0 && mListView.getFirstVisiblePosition() >= 1) {
            return;
        }
        // With a 300 px header translated by -100, scrollHeight is 200 and row 1 starts 200 px
        // down, just below the header's visible part.
        mListView.setSelectionFromTop(1, scrollHeight);
    }

    @Override
    public void onListViewScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
    }

    @Override
    public void onScrollViewScroll(ScrollView view, int x, int y, int oldX, int oldY, int pagePosition) {
    }
}
