/*
 * Forwards each tap on the get button to the detail screen's receiveGift, with no checks of its
 * own.
 */
package com.miverix.lulu.ui.activity.welfare;

import android.view.View;

/**
 * The get button: asks for the gift.
 */
class ReceiveClickListener implements View.OnClickListener {

    private final GiftDetailActivity activity;

    ReceiveClickListener(GiftDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.receiveGift();
    }
}
