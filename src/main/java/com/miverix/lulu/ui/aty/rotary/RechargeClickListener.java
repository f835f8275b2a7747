package com.miverix.lulu.ui.aty.rotary;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls RotaryTableActivity.RechargeCoin when the view that RotaryTableActivity$$ViewInjector binds it to is clicked.
 */
class RechargeClickListener extends DebouncingOnClickListener {

    private final RotaryTableActivity target;

    RechargeClickListener(RotaryTableActivity$$ViewInjector<?> injector, RotaryTableActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.RechargeCoin();
    }
}
