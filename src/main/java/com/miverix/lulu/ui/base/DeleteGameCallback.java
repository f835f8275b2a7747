/*
 * Handles the reply to a game deletion: a reply the server marks unsuccessful is passed to
 * onFailure, so a refusal and a failed request show their message the same way.
 */
package com.miverix.lulu.ui.base;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;

/**
 * The reply to BaseActivity.deleteTheGame: says the game was deleted, or why not.
 */
class DeleteGameCallback implements RequestCallback {

    private final BaseActivity activity;

    DeleteGameCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            onFailure(response.getMessage());
            // Returning here keeps the success toast from also showing after the failure toast.
            return;
        }
        ToastUtils.show(activity, "删除成功");
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
