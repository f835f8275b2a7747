package com.miverix.lulu.ui.aty.sociaty;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls SearchGameActivity.cannel when the view that SearchGameActivity$$ViewInjector binds it to is clicked.
 */
class CancelClickListener extends DebouncingOnClickListener {

    private final SearchGameActivity target;

    CancelClickListener(SearchGameActivity$$ViewInjector<?> injector, SearchGameActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.cannel();
    }
}
