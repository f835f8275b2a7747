package com.miverix.lulu.ui.frg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls GiftFragment.gameTypeClick when the view that GiftFragment$$ViewInjector binds it to is clicked.
 */
class GiftGameTypeClickListener extends DebouncingOnClickListener {

    private final GiftFragment target;

    GiftGameTypeClickListener(GiftFragment$$ViewInjector<?> injector, GiftFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.gameTypeClick();
    }
}
