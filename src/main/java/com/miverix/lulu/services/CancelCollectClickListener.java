package com.miverix.lulu.services;

import android.view.View;

/**
 * The back button of the message, gift, companion and search pages: back to the menu page.
 */
public class CancelCollectClickListener implements View.OnClickListener {

    private final FloatWindowService service;

    public CancelCollectClickListener(FloatWindowService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        service.showMenuPage();
    }
}
