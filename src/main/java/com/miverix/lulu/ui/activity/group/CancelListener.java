/*
 * A tap dismisses the manager screen's shared dialog field, which the clear-chat question also
 * uses.
 */
package com.miverix.lulu.ui.activity.group;

import android.view.View;

/**
 * No: the dismiss (or leave) question closes.
 */
class CancelListener implements View.OnClickListener {

    private final DiscussGroupManagerActivity activity;

    CancelListener(DiscussGroupManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
