/*
 * Reports the result of saving DialogNoticeActivity's reminder settings as a toast: a confirmation
 * when the reply reports success, else the server's or request's failure message.
 */
package com.miverix.lulu.ui.widget.dialog;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;

/**
 * The reply to DialogNoticeActivity's gift and server reminder settings.
 */
class NoticeSettingCallback implements RequestCallback {

    private final DialogNoticeActivity activity;

    NoticeSettingCallback(DialogNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // A reply that arrives but reports failure is shown the same way as a failed request.
        if (!response.isSuccess()) {
            onFailure(response.getMessage());
            return;
        }
        ToastUtils.show(activity, "提醒设置已保存");
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
