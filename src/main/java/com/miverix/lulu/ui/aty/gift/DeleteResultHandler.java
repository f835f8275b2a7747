package com.miverix.lulu.ui.aty.gift;

import android.app.Activity;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;

/**
 * The reply to GiftEditActivity's deletion: the screen closes with RESULT_OK once the gifts are
 * gone, else the server's reason is shown.
 */
class DeleteResultHandler implements RequestCallback {

    private final GiftEditActivity activity;

    DeleteResultHandler(GiftEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        ToastUtils.show(activity, "删除成功");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
