package com.prinetra.lib.pulltorefresh;

import com.yl.lib.pulltorefresh.IPullRefresh;

/**
 * What a screen with a pull-to-refresh list hears: the list pulled down, or scrolled to its end.
 */
public interface PullListener extends IPullRefresh {

    void onPullDownRefresh();

    void onPullUpLoadMore();

    @Override
    default void onRefresh() {
        onPullDownRefresh();
    }

    @Override
    default void onLoadMore() {
        onPullUpLoadMore();
    }
}
