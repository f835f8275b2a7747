package com.miverix.lulu.ui.fragment;

import android.view.View;

import com.miverix.lulu.ui.playmate.AddContactActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;

/**
 * The contact list's add row: opens the add-a-friend screen (a user found by nickname and added).
 */
class ContactAddUserClickListener implements View.OnClickListener {

    private final ContactFragment fragment;

    ContactAddUserClickListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.start(fragment.getActivity(), AddContactActivity.class);
    }
}
