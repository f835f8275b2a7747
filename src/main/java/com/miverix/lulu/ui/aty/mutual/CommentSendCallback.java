package com.miverix.lulu.ui.aty.mutual;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.db.model.DB_Return_Content;
import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;

/**
 * The reply to a comment sent on AllCommentsActivity: once accepted it shows under the news
 * item's comments.
 */
class CommentSendCallback implements RequestCallback {

    private final AllCommentsActivity activity;
    private final DB_getDynamicByFocusGame news;
    private final DB_Return_Content content;

    CommentSendCallback(AllCommentsActivity activity, DB_getDynamicByFocusGame news, DB_Return_Content content) {
        this.activity = activity;
        this.news = news;
        this.content = content;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        SendReplyCallback.addReply(news, content);
        activity.commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
