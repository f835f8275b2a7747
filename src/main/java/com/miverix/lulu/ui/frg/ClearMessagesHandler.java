package com.miverix.lulu.ui.frg;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.easemob.chat.EMConversation;

/**
 * The server cleared the system or friend messages of MessageFragment's channel: the pending
 * invitations go next, where there are any, else the channel's row goes at once.
 */
class ClearMessagesHandler implements RequestCallback {

    private final MessageFragment fragment;
    private final String channel;
    private final EMConversation conversation;

    ClearMessagesHandler(MessageFragment fragment, String channel, EMConversation conversation) {
        this.fragment = fragment;
        this.channel = channel;
        this.conversation = conversation;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            onFailure(response.getMessage());
        } else if (fragment.pendingInvites == null || fragment.pendingInvites.isEmpty()) {
            ClearInvitesHandler.removeChannel(fragment, channel, conversation);
        } else {
            fragment.deleteInvitesAndConversation(channel, conversation);
        }
    }

    @Override
    public void onFailure(String message) {
        if (fragment.context != null) {
            ToastUtils.show(fragment.context, message);
        }
    }
}
