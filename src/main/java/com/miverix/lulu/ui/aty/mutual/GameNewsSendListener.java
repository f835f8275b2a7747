package com.miverix.lulu.ui.aty.mutual;

import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.ui.widget.CustomInputBox;

/**
 * Sends the text typed on NewsListActivity as a comment on the news item picked (or a reply to
 * the comment picked) with its comment button.
 */
class GameNewsSendListener implements CustomInputBox.OnSendMsgListener {

    private final NewsListActivity activity;

    GameNewsSendListener(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSendMsg(String msg) {
        if (activity.game == null) {
            ToastUtils.show(activity, "请先选择要评论的资讯");
            return;
        }
        activity.sendReply(OfficalNewsSendListener.buildContent(activity, activity.replyContent, msg), activity.game);
        activity.replyContent = null;
    }
}
