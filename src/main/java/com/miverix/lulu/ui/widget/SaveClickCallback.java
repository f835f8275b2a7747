/*
 * Keeps the popup it was made with and, on a click, hands SearchPostActivity's class to that
 * popup's jumtToSearchResult; the tapped view itself is ignored.
 */
package com.miverix.lulu.ui.widget;

import android.view.View;

import com.miverix.lulu.ui.search.SearchPostActivity;

/**
 * SearchWindowFilter's "找帖子" (tv_community): the community's posts matching the keyword.
 */
class SaveClickCallback implements View.OnClickListener {

    private final SearchWindowFilter filter;

    SaveClickCallback(SearchWindowFilter filter) {
        this.filter = filter;
    }

    @Override
    public void onClick(View v) {
        filter.jumtToSearchResult(SearchPostActivity.class);
    }
}
