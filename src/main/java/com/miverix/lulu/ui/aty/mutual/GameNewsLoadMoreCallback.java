package com.miverix.lulu.ui.aty.mutual;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;
import com.miverix.lulu.ui.adapters.NewsAdapter;
import com.miverix.lulu.ui.utils.ApiRequest;

/**
 * A further page of NewsListActivity's news, added under the list.
 */
class GameNewsLoadMoreCallback implements RequestCallback {

    private final NewsListActivity activity;
    private final ApiRequest request;

    GameNewsLoadMoreCallback(NewsListActivity activity, ApiRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        activity.stopRefreshing();
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        ((NewsAdapter) activity.adapter).addAll(response.getList(DB_getDynamicByFocusGame.class, request.method));
        activity.nextPageUrl = response.getNextPage();
        activity.handleResult(response);
    }

    @Override
    public void onFailure(String message) {
        activity.stopRefreshing();
        ToastUtils.show(activity, message);
    }
}
