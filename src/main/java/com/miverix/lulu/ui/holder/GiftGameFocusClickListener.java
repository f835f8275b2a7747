package com.miverix.lulu.ui.holder;

import android.view.View;

/**
 * Hands a tap on a game row's follow button to the holder's onClick.
 */
class GiftGameFocusClickListener implements View.OnClickListener {

    private final GiftGameHolder target;

    GiftGameFocusClickListener(GiftGameHolder$$ViewInjector<?> injector, GiftGameHolder target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onClick(v);
    }
}
