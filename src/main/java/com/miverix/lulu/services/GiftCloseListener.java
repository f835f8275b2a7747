package com.miverix.lulu.services;

import android.view.View;

/**
 * The back button of a gift's code page: back to the gift list.
 */
public class GiftCloseListener implements View.OnClickListener {

    private final FloatWindowService service;

    public GiftCloseListener(FloatWindowService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        service.showGiftPage();
    }
}
