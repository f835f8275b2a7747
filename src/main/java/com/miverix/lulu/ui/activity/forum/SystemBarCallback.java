/*
 * On a like's success, the number on the like button's text view goes up by one.
 */
package com.miverix.lulu.ui.activity.forum;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;

/**
 * The like of the like button: the button counts one more.
 */
class SystemBarCallback implements ResponseListener {

    private final ForumDetailActivity.ZanClickListener listener;

    SystemBarCallback(ForumDetailActivity.ZanClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        try {
            // The shown text is parsed as a long, so "12" becomes "13"; text that is not a number
            // resets the count to 1.
            listener.zanView.setText(String.valueOf(Long.parseLong(listener.zanView.getText().toString()) + 1));
        } catch (NumberFormatException e) {
            listener.zanView.setText("1");
        }
    }
}
