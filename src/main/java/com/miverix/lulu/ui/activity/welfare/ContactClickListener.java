package com.miverix.lulu.ui.activity.welfare;

import android.view.View;

/**
 * The note under the gift: contacts the customer service.
 */
class ContactClickListener implements View.OnClickListener {

    private final GiftDetailActivity activity;

    ContactClickListener(GiftDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.contactService();
    }
}
