package com.miverix.lulu.ui.aty.mutual;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;
import com.miverix.lulu.ui.adapters.NewsAdapter;
import com.miverix.lulu.ui.utils.ApiRequest;

/**
 * The first page of OfficalNewsListActivity's news (the request's reply) replaces the list; with
 * showLoading the loading dialog shows until it comes.
 */
class NewsRefreshCallback implements RequestCallback {

    private final OfficalNewsListActivity activity;

    NewsRefreshCallback(OfficalNewsListActivity activity, ApiRequest request, boolean showLoading) {
        this.activity = activity;
        if (showLoading) {
            activity.loadingDialog.show();
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {
        activity.loadingDialog.dismiss();
        activity.stopRefreshing();
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        ((NewsAdapter) activity.adapter).setData(response.getList(DB_getDynamicByFocusGame.class));
        activity.url = response.getNextPage();
        activity.handleResult(response);
    }

    @Override
    public void onFailure(String message) {
        activity.loadingDialog.dismiss();
        activity.stopRefreshing();
        ToastUtils.show(activity, message);
    }
}
