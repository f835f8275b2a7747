package com.miverix.lulu.ui.aty.rotary;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls RotaryTableActivity.goBack when the view that RotaryTableActivity$$ViewInjector binds it to is clicked.
 */
class BackClickListener extends DebouncingOnClickListener {

    private final RotaryTableActivity target;

    BackClickListener(RotaryTableActivity$$ViewInjector<?> injector, RotaryTableActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.goBack();
    }
}
