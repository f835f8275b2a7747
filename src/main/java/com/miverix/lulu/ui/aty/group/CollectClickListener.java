package com.miverix.lulu.ui.aty.group;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls GroupGapStatusActivity.onSetGap when the view that GroupGapStatusActivity$$ViewInjector binds it to is clicked.
 */
class CollectClickListener extends DebouncingOnClickListener {

    private final GroupGapStatusActivity target;

    CollectClickListener(GroupGapStatusActivity$$ViewInjector<?> injector, GroupGapStatusActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onSetGap();
    }
}
