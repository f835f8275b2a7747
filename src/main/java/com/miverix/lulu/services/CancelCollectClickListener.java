package com.miverix.lulu.services;

import android.view.View;

/**
 * The back button of a float window page: back to the menu page (from the message, gift,
 * companion and search pages), to the search page (from the pages it opens: chat request, friend
 * invite, friend request sent; also the invite's refuse button) or to the gift list (from a gift's
 * code).
 */
public class CancelCollectClickListener implements View.OnClickListener {

    static final int MENU = 0;
    static final int SEARCH = 1;
    static final int GIFTS = 2;

    private final FloatWindowService service;
    private final int page;

    public CancelCollectClickListener(FloatWindowService service, int page) {
        this.service = service;
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        switch (page) {
            case SEARCH:
                service.showSearchPage();
                break;
            case GIFTS:
                service.showGiftPage();
                break;
            default:
                service.showMenuPage();
                break;
        }
    }
}
