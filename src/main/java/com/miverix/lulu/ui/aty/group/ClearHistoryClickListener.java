package com.miverix.lulu.ui.aty.group;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls GroupDetailActivity.onClick when the view that GroupDetailActivity$$ViewInjector binds it to is clicked.
 */
class ClearHistoryClickListener extends DebouncingOnClickListener {

    private final GroupDetailActivity target;

    ClearHistoryClickListener(GroupDetailActivity$$ViewInjector<?> injector, GroupDetailActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
