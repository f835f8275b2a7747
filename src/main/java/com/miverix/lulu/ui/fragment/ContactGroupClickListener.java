/*
 * Starts the group list screen from the host activity of the contact fragment it was built with,
 * when the groups row is clicked.
 */
package com.miverix.lulu.ui.fragment;

import android.view.View;

import com.miverix.lulu.ui.activity.group.GroupListActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;

/**
 * The contact list's groups row: opens the user's groups.
 */
class ContactGroupClickListener implements View.OnClickListener {

    private final ContactFragment fragment;

    ContactGroupClickListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The activity is looked up at click time, so the fragment's current host is used.
        ActivityLauncher.start(fragment.getActivity(), GroupListActivity.class);
    }
}
