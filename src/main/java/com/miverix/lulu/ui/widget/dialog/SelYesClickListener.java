package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls DialogSelActivity.YesBtnListen when the view that DialogSelActivity$$ViewInjector binds it to is clicked.
 */
class SelYesClickListener extends DebouncingOnClickListener {

    private final DialogSelActivity target;

    SelYesClickListener(DialogSelActivity$$ViewInjector<?> injector, DialogSelActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.YesBtnListen();
    }
}
