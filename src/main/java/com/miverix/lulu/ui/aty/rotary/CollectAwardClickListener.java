package com.miverix.lulu.ui.aty.rotary;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls RotaryTableActivity.CollectAward when the view that RotaryTableActivity$$ViewInjector binds it to is clicked.
 */
class CollectAwardClickListener extends DebouncingOnClickListener {

    private final RotaryTableActivity target;

    CollectAwardClickListener(RotaryTableActivity$$ViewInjector<?> injector, RotaryTableActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.CollectAward();
    }
}
