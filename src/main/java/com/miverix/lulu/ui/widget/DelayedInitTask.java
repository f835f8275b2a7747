/*
 * Keeps the popup it was made with and, on a click, hands SearchFriendsActivity's class to that
 * popup's jumtToSearchResult; the tapped view itself is ignored.
 */
package com.miverix.lulu.ui.widget;

import android.view.View;

import com.miverix.lulu.ui.search.SearchFriendsActivity;

/**
 * SearchWindowFilter's "找玩伴" (tv_person): the players matching the keyword.
 */
class DelayedInitTask implements View.OnClickListener {

    private final SearchWindowFilter filter;

    DelayedInitTask(SearchWindowFilter filter) {
        this.filter = filter;
    }

    @Override
    public void onClick(View v) {
        filter.jumtToSearchResult(SearchFriendsActivity.class);
    }
}
