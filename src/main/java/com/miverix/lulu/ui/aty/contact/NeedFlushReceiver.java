package com.miverix.lulu.ui.aty.contact;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.easemob.chat.EMContactManager;

/**
 * The reply to putting the selected friend on the black list: the chat's black list takes the
 * friend too, and the friends are loaded again.
 */
class NeedFlushReceiver implements RequestCallback {

    private final ContactActivity activity;

    NeedFlushReceiver(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        try {
            EMContactManager.getInstance().addUserToBlackList(activity.selectedUserId, false);
            ToastUtils.show(activity, "已加入黑名单");
        } catch (Exception e) {
            ToastUtils.show(activity, "加入黑名单失败");
        }
        activity.loadFriends();
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
