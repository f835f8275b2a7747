package com.miverix.lulu.ui.holder;

import android.view.View;

/**
 * Hands a tap on a gift row's delete box to the holder's onClick.
 */
class GiftEditDeleteListener implements View.OnClickListener {

    private final GiftEditHolder target;

    GiftEditDeleteListener(GiftEditHolder$$ViewInjector<?> injector, GiftEditHolder target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onClick(v);
    }
}
