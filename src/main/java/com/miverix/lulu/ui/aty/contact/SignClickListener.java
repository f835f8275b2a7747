/*
 * Handles the friends-list reply: refreshing stops on every outcome, an unsuccessful reply or a
 * failed request shows its message, and success swaps the friends into activity.users before
 * buildContactList regroups them.
 */
package com.miverix.lulu.ui.aty.contact;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.db.model.DB_User;

import java.util.List;

/**
 * ContactActivity's friends (member.getMemberFriends): they replace the list, which is sorted
 * under its letters again.
 */
class SignClickListener implements RequestCallback {

    private final ContactActivity activity;

    SignClickListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Stopped first, so the refresh indicator also ends when the reply is an error.
        activity.stopRefreshing();
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        // The rows are read under the name of the request's method, so they are looked up by the
        // call that was made.
        List<DB_User> friends = response.getList(DB_User.class, activity.request.method);
        // Clearing before adding replaces the list rather than appending to it, so a reload does
        // not duplicate friends.
        activity.users.clear();
        activity.users.addAll(friends);
        activity.buildContactList();
    }

    @Override
    public void onFailure(String message) {
        activity.stopRefreshing();
        ToastUtils.show(activity, message);
    }
}
