package com.miverix.lulu.ui.aty.mutual;

import android.content.Context;

import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.bean.Member;
import com.miverix.lulu.db.model.DB_Return_Content;
import com.miverix.lulu.ui.widget.CustomInputBox;
import com.miverix.lulu.utils.UserManager;

/**
 * Sends the text typed on OfficalNewsListActivity as a comment on the news item picked (or a reply
 * to the comment picked) with its comment button.
 */
class OfficalNewsSendListener implements CustomInputBox.OnSendMsgListener {

    private final OfficalNewsListActivity activity;

    OfficalNewsSendListener(OfficalNewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSendMsg(String msg) {
        if (activity.game == null) {
            ToastUtils.show(activity, "请先选择要评论的资讯");
            return;
        }
        activity.sendReply(buildContent(activity, activity.replyContent, msg), activity.game);
        activity.replyContent = null;
    }

    /** The member's comment msg, as a reply to replyTo's writer (null: to nobody). */
    static DB_Return_Content buildContent(Context context, DB_Return_Content replyTo, String msg) {
        Member me = UserManager.getInstance().getMember(context);
        DB_Return_Content content = new DB_Return_Content();
        content.setMember_id(me.getId());
        content.setMember_nick_name(me.getMember_nick_name());
        content.setReturned_member(replyTo == null ? 0 : Integer.parseInt(replyTo.getMember_id()));
        content.setReturned_member_nick_name(replyTo == null ? "" : replyTo.getMember_nick_name());
        content.setContent(msg);
        return content;
    }
}
