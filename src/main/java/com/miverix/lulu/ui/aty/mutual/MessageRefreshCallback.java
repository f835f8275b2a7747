package com.miverix.lulu.ui.aty.mutual;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.db.model.DB_GetPushListByMemberId;
import com.miverix.lulu.ui.adapters.MessageAdapter2;
import com.miverix.lulu.ui.utils.ApiRequest;

import java.util.List;

/**
 * The first page of NewMsgActivity's messages (the request's reply) replaces the list; with
 * append, a further page is added under it.
 */
class MessageRefreshCallback implements RequestCallback {

    private final NewMsgActivity activity;
    private final ApiRequest request;
    private final boolean append;

    MessageRefreshCallback(NewMsgActivity activity, ApiRequest request) {
        this(activity, request, false);
    }

    MessageRefreshCallback(NewMsgActivity activity, ApiRequest request, boolean append) {
        this.activity = activity;
        this.request = request;
        this.append = append;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        activity.stopRefreshing();
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        List<DB_GetPushListByMemberId> messages = response.getList(DB_GetPushListByMemberId.class, request.method);
        if (append) {
            ((MessageAdapter2) activity.adapter).addData(messages);
        } else {
            ((MessageAdapter2) activity.adapter).setData(messages);
        }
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
