package com.miverix.lulu.ui.aty.contact;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.miverix.lulu.bean.User;
import com.miverix.lulu.ui.utils.ApiRequest;

/**
 * UserFriendActivity's member profile (the request's method, member.requestUserInfo): the member
 * it holds is kept (the collections button hands on its real name) and shown. A failure stays
 * silent: the member details already show.
 */
class UserFriendsCallback implements RequestCallback {

    private final UserFriendActivity activity;
    private final ApiRequest request;

    UserFriendsCallback(UserFriendActivity activity, ApiRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            return;
        }
        User user = LoadUserCallback.readUser(response, request.method);
        if (user != null) {
            activity.user = user;
            activity.showUser(user);
        }
    }

    @Override
    public void onFailure(String message) {
    }
}
