package com.miverix.lulu.ui.widget.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls DialogToBlackActivity.YesBtnListen when the view that DialogToBlackActivity$$ViewInjector binds it to is clicked.
 */
class ToBlackYesClickListener extends DebouncingOnClickListener {

    private final DialogToBlackActivity target;

    ToBlackYesClickListener(DialogToBlackActivity$$ViewInjector<?> injector, DialogToBlackActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.YesBtnListen();
    }
}
