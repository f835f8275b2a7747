/*
 * Reads confirmDialog from the fragment when clicked rather than when built, so it closes
 * whichever dialog the fragment holds then.
 */
package com.miverix.lulu.ui.frg.guild;

import android.view.View;

/**
 * SociatyJoinFragment's confirm dialog declined: it closes.
 */
class CancelClickListener implements View.OnClickListener {

    private final SociatyJoinFragment fragment;

    CancelClickListener(SociatyJoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A click before any dialog exists does nothing.
        if (fragment.confirmDialog != null) {
            fragment.confirmDialog.dismiss();
        }
    }
}
