/*
 * Watches the signature field and, after every edit, posts the text's current length as the
 * message code of the screen's handler, which therefore gets the length and nothing else.
 */
package com.miverix.lulu.ui.activity.user;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands each new length of the signature to the screen's handler.
 */
class SignTextWatcher implements TextWatcher {

    private final UpdateSignActivity activity;

    SignTextWatcher(UpdateSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The length is the message's what value, so an emptied field posts 0.
        activity.handler.sendEmptyMessage(s.length());
    }
}
