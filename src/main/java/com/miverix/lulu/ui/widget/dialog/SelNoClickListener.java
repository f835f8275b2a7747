package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls DialogSelActivity.NoBtnListen when the view that DialogSelActivity$$ViewInjector binds it to is clicked.
 */
class SelNoClickListener extends DebouncingOnClickListener {

    private final DialogSelActivity target;

    SelNoClickListener(DialogSelActivity$$ViewInjector<?> injector, DialogSelActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.NoBtnListen();
    }
}
