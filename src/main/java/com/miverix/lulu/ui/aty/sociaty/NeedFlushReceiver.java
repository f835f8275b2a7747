/*
 * Reports, as a toast only, the outcome of SociatyGameEditActivity's request that adds the picked
 * games to the guild; it changes no list or state.
 */
package com.miverix.lulu.ui.aty.sociaty;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;

/**
 * The reply to the games SociatyGameEditActivity added to the guild.
 */
class NeedFlushReceiver implements RequestCallback {

    private final SociatyGameEditActivity activity;

    NeedFlushReceiver(SociatyGameEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        ToastUtils.show(activity, response.isSuccess() ? "游戏已添加" : response.getMessage());
    }

    @Override
    public void onFailure(String message) {
        // No fixed text here: the message from the network layer is shown as it comes.
        ToastUtils.show(activity, message);
    }
}
