package com.miverix.lulu.ui.aty.contact;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on ChatActivity's message list hides the keyboard and closes the panel below.
 */
class ListTouchListener implements View.OnTouchListener {

    private final ChatActivity activity;

    ListTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideKeyboard();
        activity.morePanel.setVisibility(View.GONE);
        activity.emojiButton.setVisibility(View.VISIBLE);
        activity.keyboardButton.setVisibility(View.INVISIBLE);
        return false;
    }
}
