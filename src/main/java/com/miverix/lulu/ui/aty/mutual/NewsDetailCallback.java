package com.miverix.lulu.ui.aty.mutual;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;
import com.miverix.lulu.ui.utils.ApiRequest;

/**
 * The news item NewMsgDetailActivity shows, with its comments and the member's raise.
 */
class NewsDetailCallback implements RequestCallback {

    private final NewMsgDetailActivity activity;

    NewsDetailCallback(NewMsgDetailActivity activity, ApiRequest request) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        activity.news = response.getData(DB_getDynamicByFocusGame.class);
        activity.refreshViews();
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
