/*
 * Handles the reply to a request made by InfomationActivity. A reply the server marks as failed,
 * or a network failure, only shows its message as a toast. A successful reply is passed whole to
 * handleConsultationResponse.
 */
package com.miverix.lulu.ui.aty.community;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;

/**
 * The news categories InfomationActivity asked for: each becomes a tab.
 */
class CancelRaiseCallback implements RequestCallback {

    private final InfomationActivity activity;

    CancelRaiseCallback(InfomationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Returning here keeps the data of a failed reply away from the activity.
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        activity.handleConsultationResponse(response);
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
