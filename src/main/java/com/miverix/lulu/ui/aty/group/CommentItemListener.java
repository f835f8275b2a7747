package com.miverix.lulu.ui.aty.group;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;

/**
 * The reply to GroupInviteActivity's invitation: the screen closes once it is sent, else the
 * server's reason is shown.
 */
class CommentItemListener implements RequestCallback {

    private final GroupInviteActivity activity;

    CommentItemListener(GroupInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        ToastUtils.show(activity, "已发送邀请");
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
