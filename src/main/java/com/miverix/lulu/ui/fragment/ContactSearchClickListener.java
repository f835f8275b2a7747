/*
 * Starts the search screen from the contact fragment's host activity when the search button is
 * clicked; the fragment is kept only to reach that activity.
 */
package com.miverix.lulu.ui.fragment;

import android.view.View;

import com.miverix.lulu.ui.search.SearchActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;

/**
 * The contact list's search button: opens the search screen.
 */
class ContactSearchClickListener implements View.OnClickListener {

    private final ContactFragment fragment;

    ContactSearchClickListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Read at click time, so the current host is used.
        ActivityLauncher.start(fragment.getActivity(), SearchActivity.class);
    }
}
