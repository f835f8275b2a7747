package com.miverix.lulu.ui.widget;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;

/**
 * The reply to the page after DialogAwardHistory's (its next_page address): its rows and next page go to handleResult.
 */
class NextPageCallback implements RequestCallback {

    private final DialogAwardHistory activity;

    NextPageCallback(DialogAwardHistory activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            onFailure(response.getMessage());
            return;
        }
        activity.handleResult(response);
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
