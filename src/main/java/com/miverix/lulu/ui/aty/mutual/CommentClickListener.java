package com.miverix.lulu.ui.aty.mutual;

import com.miverix.lulu.db.model.DB_Return_Content;
import com.miverix.lulu.ui.adapters.DynamicCommentAdapter;
import com.miverix.lulu.ui.widget.CustomInputBox;

/**
 * A tapped comment on AllCommentsActivity: the next text sent replies to its writer.
 */
class CommentClickListener implements DynamicCommentAdapter.OnCommentClickListener {

    private final AllCommentsActivity activity;

    CommentClickListener(AllCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCommentClick(DB_Return_Content comment) {
        activity.replyContent = replyTo(activity.buildReturnContent(), comment, activity.inputBox);
        activity.selectedGame = activity.game;
    }

    /** Addresses reply to the comment's writer and opens the reply box for it. */
    static DB_Return_Content replyTo(DB_Return_Content reply, DB_Return_Content comment, CustomInputBox inputBox) {
        reply.setReturned_member(Integer.parseInt(comment.getMember_id()));
        reply.setReturned_member_nick_name(comment.getMember_nick_name());
        inputBox.openKeyboardAndSetHint("回复 " + comment.getMember_nick_name());
        return reply;
    }
}
