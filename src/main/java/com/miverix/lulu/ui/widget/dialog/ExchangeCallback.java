/*
 * Handles the server's reply to DialogCollectText's exchange request: on success it shows a toast
 * and has the activity reload its list; otherwise it only shows the message as a toast.
 */
package com.miverix.lulu.ui.widget.dialog;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;

/**
 * The reply to DialogCollectText's exchange: says so, and the characters left are loaded again.
 */
class ExchangeCallback implements RequestCallback {

    private final DialogCollectText activity;

    ExchangeCallback(DialogCollectText activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // A reply that arrives but reports failure takes the same toast path as a failed request,
        // so the list is not reloaded.
        if (!response.isSuccess()) {
            onFailure(response.getMessage());
            return;
        }
        ToastUtils.show(activity, "兑换成功");
        activity.loadCollectList();
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
