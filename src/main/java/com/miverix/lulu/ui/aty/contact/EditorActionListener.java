/*
 * Sends the text in ChatActivity's inputEdit when the keyboard's action key is IME_ACTION_SEND.
 */
package com.miverix.lulu.ui.aty.contact;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * ChatActivity's text box: the keyboard's send key sends the text.
 */
class EditorActionListener implements TextView.OnEditorActionListener {

    private final ChatActivity activity;

    EditorActionListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the send action. Any other action returns false and gets the
        // editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            activity.sendText(activity.inputEdit.getText().toString());
            return true;
        }
        return false;
    }
}
