package com.miverix.lulu.ui.adapters;

import android.widget.CompoundButton;

/**
 * Hands a change of a gift row's delete check box to the holder's onCheckedChanged.
 */
class GiftCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final MyGiftAdapter$MyGiftHolder target;

    GiftCheckedListener(MyGiftAdapter$MyGiftHolder$$ViewInjector<?> injector, MyGiftAdapter$MyGiftHolder target) {
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
    }
}
