package com.miverix.lulu.services;

import android.os.Bundle;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.bean.User;
import com.miverix.lulu.ui.utils.ApiRequest;

/**
 * The reply to a chat match asked for on the float window's search page (member.searchMember):
 * the member found is shown on the member page, which leads back to the search.
 */
public class TypeFourHandler implements RequestCallback {

    private final FloatWindowService service;
    private final ApiRequest request;

    public TypeFourHandler(FloatWindowService service, ApiRequest request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        User user = response.isSuccess() ? response.getData(User.class) : null;
        if (user == null) {
            onFailure(response.getMessage());
            return;
        }
        service.user = user;
        Bundle data = new Bundle();
        data.putString("userId", String.valueOf(user.getId()));
        data.putString("userName", user.getMember_nick_name());
        data.putString("photo", user.getMember_photo());
        data.putInt("back", 2);
        service.showMemberInfo(data);
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(service, message == null ? request.method : message);
    }
}
