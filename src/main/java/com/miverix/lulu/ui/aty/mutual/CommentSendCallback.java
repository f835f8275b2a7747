package com.miverix.lulu.ui.aty.mutual;

import com.miverix.lulu.db.model.DB_Return_Content;
import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;

/**
 * The reply to a comment sent on AllCommentsActivity: once accepted it shows under the news
 * item's comments.
 */
class CommentSendCallback extends SendReplyCallback {

    private final AllCommentsActivity activity;

    CommentSendCallback(AllCommentsActivity activity, DB_getDynamicByFocusGame news, DB_Return_Content content) {
        super(activity, news, content);
        this.activity = activity;
    }

    @Override
    protected void refresh() {
        activity.commentAdapter.notifyDataSetChanged();
    }
}
