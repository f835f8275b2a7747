package com.miverix.lulu.ui.frg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Calls GiftFragment.orderClick when the view that GiftFragment$$ViewInjector binds it to is clicked.
 */
class GiftOrderClickListener extends DebouncingOnClickListener {

    private final GiftFragment target;

    GiftOrderClickListener(GiftFragment$$ViewInjector<?> injector, GiftFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.orderClick();
    }
}
