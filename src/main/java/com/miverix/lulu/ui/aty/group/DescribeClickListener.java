package com.miverix.lulu.ui.aty.group;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls GroupDiscribeActivity.onClick when the view that GroupDiscribeActivity$$ViewInjector binds it to is clicked.
 */
class DescribeClickListener extends DebouncingOnClickListener {

    private final GroupDiscribeActivity target;

    DescribeClickListener(GroupDiscribeActivity$$ViewInjector<?> injector, GroupDiscribeActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick();
    }
}
