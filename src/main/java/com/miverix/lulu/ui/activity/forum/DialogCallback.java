package com.miverix.lulu.ui.activity.forum;

import android.view.View;

/**
 * The message box about a reply was closed: the replies are read again.
 */
class DialogCallback implements View.OnClickListener {

    private final ForumDetailActivity activity;

    DialogCallback(ForumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadReplies();
    }
}
