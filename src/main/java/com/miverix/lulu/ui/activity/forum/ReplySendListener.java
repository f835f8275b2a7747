package com.miverix.lulu.ui.activity.forum;

import android.app.Dialog;

import com.miverix.lulu.ui.widget.SendTextListener;

/**
 * The reply box's text is posted as a reply; the box closes.
 */
class ReplySendListener implements SendTextListener {

    private final ForumDetailActivity activity;
    private final Dialog dialog;

    ReplySendListener(ForumDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSend(String content) {
        dialog.dismiss();
        activity.sendReply(content);
    }
}
