/*
 * A tap on the reply count opens the reply input, the same as the reply button.
 */
package com.miverix.lulu.ui.activity.forum;

import android.view.View;

/**
 * The reply count
 */
class ReplyCountListener implements View.OnClickListener {

    private final ForumDetailActivity activity;

    ReplyCountListener(ForumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showReplyInput();
    }
}
