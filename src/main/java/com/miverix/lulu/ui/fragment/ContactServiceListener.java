package com.miverix.lulu.ui.fragment;

import com.prinetra.im.imservice.support.GroupUpdateListener;

/**
 * The contact list's link to the IM service: once it is bound, the list is built on it and
 * filled from the IM database.
 */
class ContactServiceListener extends GroupUpdateListener {

    private final ContactFragment fragment;

    ContactServiceListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIMServiceConnected() {
        fragment.imService = getIMService();
        fragment.initAdapter();
        fragment.refreshContacts();
    }
}
