/*
 * A tap only shows the detail screen's prepared exit dialog; the user leaves only once it is
 * confirmed.
 */
package com.miverix.lulu.ui.activity.group;

import android.view.View;

/**
 * Leave (or dismiss) the group: asks first.
 */
class ExitGroupClickListener implements View.OnClickListener {

    private final GroupDetailActivity activity;

    ExitGroupClickListener(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.show();
    }
}
