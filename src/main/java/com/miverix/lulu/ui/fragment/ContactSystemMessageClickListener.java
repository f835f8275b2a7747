/*
 * Opens the system messages screen from the contact fragment's host activity, with an extras
 * bundle that marks the request as a system one.
 */
package com.miverix.lulu.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.miverix.lulu.ui.activity.message.SystemMsgActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;

/**
 * The contact list's system messages row: opens the system messages.
 */
class ContactSystemMessageClickListener implements View.OnClickListener {

    private final ContactFragment fragment;

    ContactSystemMessageClickListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // EXTRA_IS_SYSTEM is the only extra in the bundle and is always true from this row.
        bundle.putBoolean(SystemMsgActivity.EXTRA_IS_SYSTEM, true);
        ActivityLauncher.start(fragment.getActivity(), SystemMsgActivity.class, bundle);
    }
}
