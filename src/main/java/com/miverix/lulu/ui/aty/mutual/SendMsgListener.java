package com.miverix.lulu.ui.aty.mutual;

import com.miverix.lulu.db.model.DB_Return_Content;
import com.miverix.lulu.ui.widget.CustomInputBox;

/**
 * Sends the text typed on AllCommentsActivity: as a reply to the comment tapped last, else as a
 * comment on the news item.
 */
class SendMsgListener implements CustomInputBox.OnSendMsgListener {

    private final AllCommentsActivity activity;

    SendMsgListener(AllCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSendMsg(String msg) {
        DB_Return_Content content = activity.replyContent != null ? activity.replyContent
                : activity.buildReturnContent();
        content.setContent(msg);
        activity.sendComment(content, activity.game);
        activity.replyContent = null;
    }
}
