/*
 * A tap opens the detail screen's reply input, the same action the reply count takes.
 */
package com.miverix.lulu.ui.activity.forum;

import android.view.View;

/**
 * The reply button
 */
class ReplyButtonListener implements View.OnClickListener {

    private final ForumDetailActivity activity;

    ReplyButtonListener(ForumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showReplyInput();
    }
}
