package com.miverix.lulu.ui.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls SearchLayout.onClick when the view that SearchLayout$$ViewInjector binds it to is clicked.
 */
class SexClickListener extends DebouncingOnClickListener {

    private final SearchLayout target;

    SexClickListener(SearchLayout$$ViewInjector<?> injector, SearchLayout target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick();
    }
}
