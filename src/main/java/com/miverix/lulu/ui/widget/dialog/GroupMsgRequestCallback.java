package com.miverix.lulu.ui.widget.dialog;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;

/**
 * The reply to DialogGroupMsgActivity's chosen message setting: once it is stored the dialog
 * closes with the choice as its result.
 */
class GroupMsgRequestCallback implements RequestCallback {

    private final DialogGroupMsgActivity activity;

    GroupMsgRequestCallback(DialogGroupMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            onFailure(response.getMessage());
            return;
        }
        activity.finishWithResult();
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
