package com.miverix.lulu.ui.aty.my;

import com.miverix.lulu.db.model.DB_Return_Content;
import com.miverix.lulu.ui.widget.CustomInputBox;

/**
 * Sends the text typed on MyCollectDetailActivity: as a reply to the comment tapped last, else as
 * a comment on the news item.
 */
class CommentSendListener implements CustomInputBox.OnSendMsgListener {

    private final MyCollectDetailActivity activity;

    CommentSendListener(MyCollectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSendMsg(String msg) {
        DB_Return_Content content = activity.replyContent != null ? activity.replyContent : activity.createReplyContent();
        if (content == null) {
            return;
        }
        content.setContent(msg);
        activity.sendComment(content);
        activity.replyContent = null;
    }
}
