/*
 * Routes a tap on one of the menu page's four entries to the service's matching page, chosen by
 * the tapped view's id.
 */
package com.miverix.lulu.services;

import android.view.View;

import com.miverix.lulu.R;

/**
 * The entries of the float window's menu page: each opens its page (messages, gifts, search,
 * companions).
 */
public class CollectClickListener implements View.OnClickListener {

    private final FloatWindowService service;

    public CollectClickListener(FloatWindowService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        // One listener instance serves all four views; any other id falls through and nothing
        // happens.
        switch (v.getId()) {
            case R.id.messageIcon:
                service.showMessagePage();
                break;
            case R.id.float_plate:
                service.showGiftPage();
                break;
            case R.id.float_refresh:
                service.showSearchPage();
                break;
            case R.id.float_connection:
                service.showCompanionPage();
                break;
        }
    }
}
