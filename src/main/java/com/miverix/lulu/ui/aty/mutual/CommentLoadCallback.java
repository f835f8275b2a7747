/*
 * The fetched comments replace the list held on activity.game, and the adapter is then told that
 * its data changed. An unsuccessful reply and a network failure both end in only a toast, and the
 * comments shown before stay as they were.
 */
package com.miverix.lulu.ui.aty.mutual;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.db.model.DB_Return_Content;
import com.miverix.lulu.ui.utils.ApiRequest;

/**
 * The comments of AllCommentsActivity's news item (the request's reply), shown in its list.
 */
class CommentLoadCallback implements RequestCallback {

    private final AllCommentsActivity activity;
    private final ApiRequest request;

    CommentLoadCallback(AllCommentsActivity activity, ApiRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Here the server's message is shown directly rather than through onFailure; the result is
        // the same toast.
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        activity.game.setReturn_content(response.getList(DB_Return_Content.class));
        activity.commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
