package com.miverix.lulu.ui.activity.guild;

import android.view.View;

/**
 * The member list's "more" icon opens its admin menu.
 */
class MemberListMoreClickListener implements View.OnClickListener {

    private final MemberListActivity activity;

    MemberListMoreClickListener(MemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.moreDialog.show();
    }
}
