package com.miverix.lulu.ui.aty.rotary;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls RotaryTableActivity.ByChance when the view that RotaryTableActivity$$ViewInjector binds it to is clicked.
 */
class BuyChanceClickListener extends DebouncingOnClickListener {

    private final RotaryTableActivity target;

    BuyChanceClickListener(RotaryTableActivity$$ViewInjector<?> injector, RotaryTableActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.ByChance();
    }
}
