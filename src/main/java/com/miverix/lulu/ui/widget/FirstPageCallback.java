/*
 * Checks the reply's success flag first: an unsuccessful reply goes to onFailure with the reply's
 * message, so both failure paths show a toast over the dialog and handleResult only ever gets
 * successful replies.
 */
package com.miverix.lulu.ui.widget;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;

/**
 * The reply to DialogAwardHistory's first page: its rows and next page go to handleResult.
 */
class FirstPageCallback implements RequestCallback {

    private final DialogAwardHistory activity;

    FirstPageCallback(DialogAwardHistory activity) {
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
