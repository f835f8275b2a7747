package com.miverix.lulu.services;

import android.view.View;

/**
 * The back button of the pages the search page opens (chat request, friend invite, friend request sent) and the invite's refuse button: back to the search page.
 */
public class ChatRequestCloseListener implements View.OnClickListener {

    private final FloatWindowService service;

    public ChatRequestCloseListener(FloatWindowService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        service.showSearchPage();
    }
}
