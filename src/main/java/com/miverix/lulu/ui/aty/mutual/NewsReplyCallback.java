package com.miverix.lulu.ui.aty.mutual;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.db.model.DB_Return_Content;

/**
 * The reply to a comment sent on NewMsgDetailActivity: once accepted it shows under the news
 * item's comments.
 */
class NewsReplyCallback implements RequestCallback {

    private final NewMsgDetailActivity activity;
    private final DB_Return_Content content;

    NewsReplyCallback(NewMsgDetailActivity activity, DB_Return_Content content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        SendReplyCallback.addReply(activity.news, content);
        activity.refreshViews();
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
