/*
 * Turns a tap on a comment in MyCollectDetailActivity into a pending reply. A fresh content from
 * the activity is addressed to the comment's writer and stored as replyContent for the next send,
 * and the keyboard opens with a hint naming that writer.
 */
package com.miverix.lulu.ui.aty.my;

import com.miverix.lulu.db.model.DB_Return_Content;
import com.miverix.lulu.ui.adapters.DynamicCommentAdapter;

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
        DB_Return_Content reply = activity.createReplyContent();
        // The writer's id is held as a string and must parse as an int, or parseInt throws.
        reply.setReturned_member(Integer.parseInt(comment.getMember_id()));
        reply.setReturned_member_nick_name(comment.getMember_nick_name());
        activity.replyContent = reply;
        activity.inputBox.openKeyboardAndSetHint("回复 " + comment.getMember_nick_name());
    }
}
