package com.miverix.lulu.ui.aty.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls SearchUserActivity.search when the view that SearchUserActivity$$ViewInjector binds it to is clicked.
 */
class SearchUserSearchListener extends DebouncingOnClickListener {

    private final SearchUserActivity target;

    SearchUserSearchListener(SearchUserActivity$$ViewInjector<?> injector, SearchUserActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.search();
    }
}
