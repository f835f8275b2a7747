package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls DialogRotaryTipsActivity.CloseWindow when the view that DialogRotaryTipsActivity$$ViewInjector binds it to is clicked.
 */
class RotaryTipsCloseListener extends DebouncingOnClickListener {

    private final DialogRotaryTipsActivity target;

    RotaryTipsCloseListener(DialogRotaryTipsActivity$$ViewInjector<?> injector, DialogRotaryTipsActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.CloseWindow(v);
    }
}
