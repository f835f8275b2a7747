package com.miverix.lulu.ui.fragment;

import android.view.View;

/**
 * The contact list's customer service row: asks for a customer service contact.
 */
class ContactCustomerServiceClickListener implements View.OnClickListener {

    private final ContactFragment fragment;

    ContactCustomerServiceClickListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.requestCustomerService();
    }
}
