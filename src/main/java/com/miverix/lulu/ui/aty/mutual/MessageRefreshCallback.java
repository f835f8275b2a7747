package com.miverix.lulu.ui.aty.mutual;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.db.model.DB_GetPushListByMemberId;
import com.miverix.lulu.ui.adapters.MessageAdapter2;
import com.miverix.lulu.ui.utils.ApiRequest;

/**
 * The first page of NewMsgActivity's messages (the request's reply) replaces the list.
 */
class MessageRefreshCallback implements RequestCallback {

    private final NewMsgActivity activity;
    private final ApiRequest request;

    MessageRefreshCallback(NewMsgActivity activity, ApiRequest request) {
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
        ((MessageAdapter2) activity.adapter).setData(response.getList(DB_GetPushListByMemberId.class, request.method));
        activity.listUrl = response.getNextPage();
        activity.handleResult(response);
        if (activity.adapter.getItemCount() == 0) {
            activity.showEmptyState();
        }
    }

    @Override
    public void onFailure(String message) {
        activity.stopRefreshing();
        ToastUtils.show(activity, message);
    }
}
