/*
 * Shows the outcome of a friend request as a toast: a fixed message on success, and the server's
 * message on an error or a failure. Nothing on the page changes.
 */
package com.miverix.lulu.ui.activity.forum;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The reply to a friend request sent from a user's page.
 */
class AddFriendCallback implements ResponseListener {

    private final ForumUserDetail activity;

    AddFriendCallback(ForumUserDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        // Success means that the request was sent, not that it was accepted.
        ToastUtils.show(activity, "好友请求已发送");
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.show(activity, message);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        ToastUtils.show(activity, message);
    }
}
