package com.yl.lib.pulltorefresh;

/**
 * A page with a pull-to-refresh list: pulled down from the top it refreshes, scrolled to the end
 * it loads the next page.
 */
public interface IPullRefresh {
    void onRefresh();

    void onLoadMore();
}
