package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls DialogRotaryNoChance.CloseWindow when the view that DialogRotaryNoChance$$ViewInjector binds it to is clicked.
 */
class NoChanceCloseListener extends DebouncingOnClickListener {

    private final DialogRotaryNoChance target;

    NoChanceCloseListener(DialogRotaryNoChance$$ViewInjector<?> injector, DialogRotaryNoChance target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.CloseWindow(v);
    }
}
