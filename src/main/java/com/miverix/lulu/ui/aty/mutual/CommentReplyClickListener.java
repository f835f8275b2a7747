package com.miverix.lulu.ui.aty.mutual;

import com.miverix.lulu.db.model.DB_Return_Content;
import com.miverix.lulu.ui.adapters.DynamicCommentAdapter;

/**
 * A tapped comment on NewMsgDetailActivity: the next text sent replies to its writer.
 */
class CommentReplyClickListener implements DynamicCommentAdapter.OnCommentClickListener {

    private final NewMsgDetailActivity activity;

    CommentReplyClickListener(NewMsgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCommentClick(DB_Return_Content comment) {
        activity.replyContent = CommentClickListener.replyTo(activity.buildReply(), comment, activity.inputBox);
    }
}
