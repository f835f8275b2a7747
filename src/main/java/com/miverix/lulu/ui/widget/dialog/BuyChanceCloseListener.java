package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls DialogRotaryBuyChance.CloseWindow when the view that DialogRotaryBuyChance$$ViewInjector binds it to is clicked.
 */
class BuyChanceCloseListener extends DebouncingOnClickListener {

    private final DialogRotaryBuyChance target;

    BuyChanceCloseListener(DialogRotaryBuyChance$$ViewInjector<?> injector, DialogRotaryBuyChance target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.CloseWindow(v);
    }
}
