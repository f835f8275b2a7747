package com.miverix.lulu.ui.aty.my;

import com.miverix.lulu.db.model.DB_Return_Content;
import com.miverix.lulu.ui.aty.mutual.SendReplyCallback;

/**
 * The reply to a comment sent on MyCollectDetailActivity: once accepted it shows under the item.
 */
class CommentCallback extends SendReplyCallback {

    private final MyCollectDetailActivity activity;

    CommentCallback(MyCollectDetailActivity activity, DB_Return_Content content) {
        super(activity, activity.dynamic, content);
        this.activity = activity;
    }

    @Override
    protected void refresh() {
        activity.bindData();
    }
}
