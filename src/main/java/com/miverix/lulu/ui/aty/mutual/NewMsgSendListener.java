package com.miverix.lulu.ui.aty.mutual;

import com.miverix.lulu.db.model.DB_Return_Content;
import com.miverix.lulu.ui.widget.CustomInputBox;

/**
 * Sends the text typed on NewMsgDetailActivity: as a reply to the comment tapped last, else as a
 * comment on the news item (nothing before the item has loaded).
 */
class NewMsgSendListener implements CustomInputBox.OnSendMsgListener {

    private final NewMsgDetailActivity activity;

    NewMsgSendListener(NewMsgDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSendMsg(String msg) {
        DB_Return_Content content = activity.replyContent != null ? activity.replyContent : activity.buildReply();
        if (content == null) {
            return;
        }
        content.setContent(msg);
        activity.sendReply(content);
        activity.replyContent = null;
    }
}
