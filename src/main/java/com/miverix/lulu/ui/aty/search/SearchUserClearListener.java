package com.miverix.lulu.ui.aty.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls SearchUserActivity.clear when the view that SearchUserActivity$$ViewInjector binds it to is clicked.
 */
class SearchUserClearListener extends DebouncingOnClickListener {

    private final SearchUserActivity target;

    SearchUserClearListener(SearchUserActivity$$ViewInjector<?> injector, SearchUserActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.clear();
    }
}
