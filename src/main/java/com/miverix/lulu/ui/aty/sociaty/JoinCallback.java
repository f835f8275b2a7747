package com.miverix.lulu.ui.aty.sociaty;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;

/**
 * The reply to SociatyDetailsActivity's join request: the application waits for the guild's
 * verification (member level 100), so the button says so and is disabled.
 */
class JoinCallback implements RequestCallback {

    private final SociatyDetailsActivity activity;

    JoinCallback(SociatyDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (response.isSuccess()) {
            ToastUtils.show(activity, "申请已发送，等待验证");
            activity.mApply.setText("等待验证");
            activity.mApply.setEnabled(false);
        } else {
            ToastUtils.show(activity, response.getMessage());
        }
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, "申请失败");
    }
}
