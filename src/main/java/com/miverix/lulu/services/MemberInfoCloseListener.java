package com.miverix.lulu.services;

import android.os.Bundle;
import android.view.View;

/**
 * The back button of a member's page: back to the page that opened it, as its data says under
 * "back" (1 the messages, 2 the search, none the companions).
 */
public class MemberInfoCloseListener implements View.OnClickListener {

    private final FloatWindowService service;
    private final Bundle data;

    public MemberInfoCloseListener(FloatWindowService service, Bundle data) {
        this.service = service;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        switch (data.getInt("back")) {
            case 1:
                service.showMessagePage();
                break;
            case 2:
                service.showSearchPage();
                break;
            default:
                service.showCompanionPage();
                break;
        }
    }
}
