/*
 * Handles the reply to a comment sent on MyCollectDetailActivity. On success the sent content is
 * added to the comment list of the activity's dynamic item in memory, and bindData redraws the
 * screen. A refused reply or a failed request only shows a toast.
 */
package com.miverix.lulu.ui.aty.my;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.db.model.DB_Return_Content;

import java.util.ArrayList;

/**
 * The reply to a comment sent on MyCollectDetailActivity: once accepted it shows under the news
 * item's comments.
 */
class CommentCallback implements RequestCallback {

    private final MyCollectDetailActivity activity;
    private final DB_Return_Content content;

    CommentCallback(MyCollectDetailActivity activity, DB_Return_Content content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        // An item with no comments may hold a null list, so one is created first.
        if (activity.dynamic.getReturn_content() == null) {
            activity.dynamic.setReturn_content(new ArrayList<DB_Return_Content>());
        }
        activity.dynamic.getReturn_content().add(content);
        activity.bindData();
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
