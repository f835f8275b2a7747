package com.miverix.lulu.ui.aty.user;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;

/**
 * The reply to ForgetToChangePwdActivity's new password: the screen closes once it is set, else the server's
 * reason is shown.
 */
class ForgetChangeCallback implements RequestCallback {

    private final ForgetToChangePwdActivity activity;

    ForgetChangeCallback(ForgetToChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        ToastUtils.show(activity, "密码修改成功");
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
