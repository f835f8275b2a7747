package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls DialogToBlackActivity.NoBtnListen when the view that DialogToBlackActivity$$ViewInjector binds it to is clicked.
 */
class ToBlackNoClickListener extends DebouncingOnClickListener {

    private final DialogToBlackActivity target;

    ToBlackNoClickListener(DialogToBlackActivity$$ViewInjector<?> injector, DialogToBlackActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.NoBtnListen();
    }
}
