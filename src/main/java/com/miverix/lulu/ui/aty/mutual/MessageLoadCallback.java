package com.miverix.lulu.ui.aty.mutual;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.db.model.DB_GetPushListByMemberId;
import com.miverix.lulu.ui.adapters.MessageAdapter2;
import com.miverix.lulu.ui.utils.ApiRequest;

/**
 * A further page of NewMsgActivity's messages, added under the list.
 */
class MessageLoadCallback implements RequestCallback {

    private final NewMsgActivity activity;
    private final ApiRequest request;

    MessageLoadCallback(NewMsgActivity activity, ApiRequest request) {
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
        ((MessageAdapter2) activity.adapter).addData(response.getList(DB_GetPushListByMemberId.class, request.method));
        activity.listUrl = response.getNextPage();
        activity.handleResult(response);
    }

    @Override
    public void onFailure(String message) {
        activity.stopRefreshing();
        ToastUtils.show(activity, message);
    }
}
