/*
 * Runs after the server confirms that the invitations were deleted: it removes MessageFragment's
 * pending invitations from the local database and then removes the channel. removeChannel is
 * shared with ClearMessagesHandler, which calls it directly when there are no invitations to
 * delete.
 */
package com.miverix.lulu.ui.frg;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.easemob.chat.EMConversation;
import com.miverix.lulu.db.DBHelper;
import com.miverix.lulu.db.model.DB_InviteMessge;
import com.miverix.lulu.db.model.DB_Push;
import com.miverix.lulu.utils.UserManager;

/**
 * The server deleted MessageFragment's pending invitations: they and the channel's row go.
 */
class ClearInvitesHandler implements RequestCallback {

    private final MessageFragment fragment;
    private final String channel;
    private final EMConversation conversation;

    ClearInvitesHandler(MessageFragment fragment, String channel, EMConversation conversation) {
        this.fragment = fragment;
        this.channel = channel;
        this.conversation = conversation;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // An unsuccessful reply leaves every local row in place and only shows the server's
        // message.
        if (!response.isSuccess()) {
            onFailure(response.getMessage());
            return;
        }
        for (DB_InviteMessge invite : fragment.pendingInvites) {
            DBHelper.getInstance(fragment.context).deleteObj(invite);
        }
        // Emptying the list after the rows are deleted means a later ClearMessagesHandler sees no
        // invitations and goes straight to removeChannel.
        fragment.pendingInvites.clear();
        removeChannel(fragment, channel, conversation);
    }

    @Override
    public void onFailure(String message) {
        // Without a context (the fragment detached) the toast is skipped.
        if (fragment.context != null) {
            ToastUtils.show(fragment.context, message);
        }
    }

    /** The channel's stored push row, its count and its row in the list go. */
    static void removeChannel(MessageFragment fragment, String channel, EMConversation conversation) {
        DBHelper.getInstance(fragment.context).deleteByWhere(DB_Push.class, "push_key", channel);
        // The flag passed to clearMessageCount is true only for the "system_message" channel; any
        // other channel clears the non-system count.
        UserManager.getInstance().clearMessageCount(fragment.context, "system_message".equals(channel));
        fragment.removeConversation(conversation);
        // The list refreshes last, after the conversation is gone, so the removed row does not
        // show again.
        fragment.refreshList();
    }
}
