package com.miverix.lulu.ui.aty.contact;

import android.view.View;

import com.miverix.lulu.R;

/**
 * ChatActivity's text box: the input bar is drawn as active while the box has the focus.
 */
class FocusChangeListener implements View.OnFocusChangeListener {

    private final ChatActivity activity;

    FocusChangeListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.inputBar.setBackgroundResource(hasFocus ? R.drawable.bchat_bg_chat_input_active : R.drawable.bg_chat_input);
    }
}
