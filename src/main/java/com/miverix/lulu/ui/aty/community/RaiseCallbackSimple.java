/*
 * A click listener that hides InfomationActivity's lead_info_ll.
 */
package com.miverix.lulu.ui.aty.community;

import android.view.View;

/**
 * Hides InfomationActivity's guide when it is tapped.
 */
class RaiseCallbackSimple implements View.OnClickListener {

    private final InfomationActivity activity;

    RaiseCallbackSimple(InfomationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // GONE also frees the space the guide took in the layout.
        activity.lead_info_ll.setVisibility(View.GONE);
    }
}
