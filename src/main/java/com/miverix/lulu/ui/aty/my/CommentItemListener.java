package com.miverix.lulu.ui.aty.my;

import com.miverix.lulu.db.model.DB_Return_Content;
import com.miverix.lulu.ui.adapters.DynamicCommentAdapter;
import com.miverix.lulu.ui.aty.mutual.CommentClickListener;

/**
 * A tapped comment on MyCollectDetailActivity: the next text sent replies to its writer.
 */
class CommentItemListener implements DynamicCommentAdapter.OnCommentClickListener {

    private final MyCollectDetailActivity activity;

    CommentItemListener(MyCollectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCommentClick(DB_Return_Content comment) {
        activity.replyContent = CommentClickListener.replyTo(activity.createReplyContent(), comment, activity.inputBox);
    }
}
