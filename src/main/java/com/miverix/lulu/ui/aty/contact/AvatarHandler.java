package com.miverix.lulu.ui.aty.contact;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.easemob.chat.EMChatManager;

/**
 * The reply to deleting the selected friend: the chat with the friend goes too, and the friends are
 * loaded again.
 */
class AvatarHandler implements RequestCallback {

    private final ContactActivity activity;

    AvatarHandler(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        EMChatManager.getInstance().deleteConversation(activity.selectedUserId);
        ToastUtils.show(activity, "已删除");
        activity.loadFriends();
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
