/*
 * Keeps the popup it was made with and, on a click, hands SearchGiftsActivity's class to that
 * popup's jumtToSearchResult; the tapped view itself is ignored.
 */
package com.miverix.lulu.ui.widget;

import android.view.View;

import com.miverix.lulu.ui.search.SearchGiftsActivity;

/**
 * SearchWindowFilter's "找礼包" (tv_item): the gifts matching the keyword.
 */
class BirthPickedCallback implements View.OnClickListener {

    private final SearchWindowFilter filter;

    BirthPickedCallback(SearchWindowFilter filter) {
        this.filter = filter;
    }

    @Override
    public void onClick(View v) {
        filter.jumtToSearchResult(SearchGiftsActivity.class);
    }
}
