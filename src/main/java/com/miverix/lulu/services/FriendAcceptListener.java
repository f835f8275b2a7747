/*
 * Sends a friend request from the signed-in member to the shown user when the button is tapped,
 * and acts as its own callback. On success it adds the nickname to the shared bundle and opens the
 * sent page; otherwise it shows the server's message.
 */
package com.miverix.lulu.services;

import android.os.Bundle;
import android.view.View;

import com.belvaro.lulu.net.api.ApiClient;
import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.ui.utils.ApiRequest;
import com.miverix.lulu.ui.utils.RequestBuilder2;
import com.miverix.lulu.utils.UserManager;

/**
 * Yes to the float window's "add as a friend?": the friend request goes to the member, and once
 * it is sent the page that says so is shown.
 */
public class FriendAcceptListener implements View.OnClickListener, RequestCallback {

    private final FloatWindowService service;
    private final String userId;
    private final String nickName;
    private final Bundle data;

    public FriendAcceptListener(FloatWindowService service, String userId, String nickName, Bundle data) {
        this.service = service;
        this.userId = userId;
        this.nickName = nickName;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        String memberId = String.valueOf(UserManager.getInstance().getMemberId(service));
        ApiRequest request = RequestBuilder2.build(RequestBuilder2.addFriend(memberId, userId));
        // Passing this routes the reply to onSuccess or onFailure below.
        ApiClient.getInstance(service).request(service, request.url, request.params, 0, this);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (response.isSuccess()) {
            // Writes into the bundle given to the constructor, so its other entries travel with
            // nickName to the next page.
            data.putString("nickName", nickName);
            service.showFriendRequestView(data);
        } else {
            // A reply that arrives but reports failure is shown the same way as a failed request.
            onFailure(response.getMessage());
        }
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(service, message);
    }
}
