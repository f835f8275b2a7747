package com.miverix.lulu.ui.aty.mutual;

import com.miverix.lulu.db.model.DB_Return_Content;

/**
 * The reply to a comment sent on NewMsgDetailActivity: once accepted it shows under the news item.
 */
class NewsReplyCallback extends SendReplyCallback {

    private final NewMsgDetailActivity activity;

    NewsReplyCallback(NewMsgDetailActivity activity, DB_Return_Content content) {
        super(activity, activity.news, content);
        this.activity = activity;
    }

    @Override
    protected void refresh() {
        activity.refreshViews();
    }
}
