package com.miverix.lulu.ui.aty.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls SearchActivity.giftClick when the view that SearchActivity$$ViewInjector binds it to is clicked.
 */
class GiftClickListener extends DebouncingOnClickListener {

    private final SearchActivity target;

    GiftClickListener(SearchActivity$$ViewInjector<?> injector, SearchActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.giftClick();
    }
}
