/*
 * A tap dismisses the dialog in the manager screen's dialog field, as CancelListener does; nothing
 * is deleted.
 */
package com.miverix.lulu.ui.activity.group;

import android.view.View;

/**
 * No: the clear-chat question closes.
 */
class ClearHistoryCancelListener implements View.OnClickListener {

    private final DiscussGroupManagerActivity activity;

    ClearHistoryCancelListener(DiscussGroupManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
