package com.miverix.lulu.ui.adapters;

import android.view.View;

/**
 * Hands a tap on a gift row's copy button to the holder's onClickListen.
 */
class GiftButtonDelegate implements View.OnClickListener {

    private final MyGiftAdapter$MyGiftHolder target;

    GiftButtonDelegate(MyGiftAdapter$MyGiftHolder$$ViewInjector<?> injector, MyGiftAdapter$MyGiftHolder target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onClickListen(v);
    }
}
