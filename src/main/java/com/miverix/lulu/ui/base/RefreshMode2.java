package com.miverix.lulu.ui.base;

/**
 * What a list screen offers: pull to refresh, loading more at the end, both, or neither.
 */
public enum RefreshMode2 {
    None, NeedRefrsh, NeedLoadMore, NeedRefreshAndLoadMore
}
