package com.miverix.lulu.ui.aty.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls MyLevelActivity.onClick when the view that MyLevelActivity$$ViewInjector binds it to is clicked.
 */
class RightArrowClickListener extends DebouncingOnClickListener {

    private final MyLevelActivity target;

    RightArrowClickListener(MyLevelActivity$$ViewInjector<?> injector, MyLevelActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
