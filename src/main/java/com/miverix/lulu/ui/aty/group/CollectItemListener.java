package com.miverix.lulu.ui.aty.group;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls GroupGapStatusActivity.onCancel when the view that GroupGapStatusActivity$$ViewInjector binds it to is clicked.
 */
class CollectItemListener extends DebouncingOnClickListener {

    private final GroupGapStatusActivity target;

    CollectItemListener(GroupGapStatusActivity$$ViewInjector<?> injector, GroupGapStatusActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onCancel();
    }
}
