/*
 * Handles the reply to NewMsgDetailActivity's request for one news item. The first item of the
 * reply's list becomes the activity's news, and refreshViews redraws the screen from it.
 */
package com.miverix.lulu.ui.aty.mutual;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;
import com.miverix.lulu.ui.utils.ApiRequest;

import java.util.List;

/**
 * The news item NewMsgDetailActivity asked for, shown with its comments.
 */
class NewsDetailCallback implements RequestCallback {

    private final NewMsgDetailActivity activity;

    NewsDetailCallback(NewMsgDetailActivity activity, ApiRequest request) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        List<DB_getDynamicByFocusGame> news = response.getList(DB_getDynamicByFocusGame.class);
        // An empty list is handled like a refused reply: the reply's message is shown as a toast
        // and the screen keeps its old item.
        if (!response.isSuccess() || news.isEmpty()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        activity.news = news.get(0);
        activity.refreshViews();
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
