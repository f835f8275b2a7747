package com.miverix.lulu.ui.aty.rotary;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls RotaryTableActivity.MyClick when the view that RotaryTableActivity$$ViewInjector binds it to is clicked.
 */
class MyClickListener extends DebouncingOnClickListener {

    private final RotaryTableActivity target;

    MyClickListener(RotaryTableActivity$$ViewInjector<?> injector, RotaryTableActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.MyClick();
    }
}
