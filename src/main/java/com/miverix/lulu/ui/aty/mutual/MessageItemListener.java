/*
 * Opens NewMsgDetailActivity for the news item that a tapped message on NewMsgActivity points to,
 * passing that item's news id in the intent.
 */
package com.miverix.lulu.ui.aty.mutual;

import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;
import com.miverix.lulu.ui.adapters.MessageAdapter2;

/**
 * Opens the news item of a message tapped on NewMsgActivity.
 */
class MessageItemListener implements MessageAdapter2.OnItemListener {

    private final NewMsgActivity activity;

    MessageItemListener(NewMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItem(DB_getDynamicByFocusGame message) {
        // Passes the message's news id, not the message's own id.
        activity.startActivity(NewMsgDetailActivity.createIntent(activity, message.getNews_id()));
    }
}
