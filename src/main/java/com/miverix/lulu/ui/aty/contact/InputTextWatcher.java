/*
 * Switches ChatActivity's sendButton and sendArea on each change to inputEdit's text. Empty text
 * shows sendButton and hides sendArea. Any text hides sendButton and shows sendArea.
 */
package com.miverix.lulu.ui.aty.contact;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * ChatActivity's text box: with text in it the send button shows, without the "more" button
 * (as setModeKeyboard does).
 */
class InputTextWatcher implements TextWatcher {

    private final ChatActivity activity;

    InputTextWatcher(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Called after every edit, including clearing the box, so the two views always follow the
        // current text.
        if (TextUtils.isEmpty(s)) {
            activity.sendButton.setVisibility(View.VISIBLE);
            activity.sendArea.setVisibility(View.GONE);
        } else {
            activity.sendButton.setVisibility(View.GONE);
            activity.sendArea.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
