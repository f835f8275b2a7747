/*
 * On tap, showExitDialog runs first and then the activity's confirmDialog is shown, in that order.
 */
package com.miverix.lulu.ui.activity.guild;

import android.view.View;

/**
 * The dissolve (owner) or leave row: asks first.
 */
class DissolveClickListener implements View.OnClickListener {

    private final SociatyEditActivity activity;

    DissolveClickListener(SociatyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showExitDialog();
        activity.confirmDialog.show();
    }
}
