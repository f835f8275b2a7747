package com.miverix.lulu.ui.aty.sociaty;

import android.app.Activity;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;

/**
 * The reply to CreateSociatyActivity's create request: a created guild closes the screen with
 * RESULT_OK, a refused one shows the server's message.
 */
class CreateSociatyCallback implements RequestCallback {

    private final CreateSociatyActivity activity;

    CreateSociatyCallback(CreateSociatyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (response.isSuccess()) {
            ToastUtils.show(activity, "公会创建成功");
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            ToastUtils.show(activity, response.getMessage());
        }
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, "创建公会失败");
    }
}
