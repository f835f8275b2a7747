package com.miverix.lulu.ui.aty.contact;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.bean.User;

/**
 * UserFriendActivity's member details (member.getInfo): the member, the first of the reply's
 * list (or its one object), is kept and shown.
 */
class LoadUserCallback implements RequestCallback {

    private final UserFriendActivity activity;

    LoadUserCallback(UserFriendActivity activity) {
        this.activity = activity;
    }

    /** The member a reply holds: its data's first entry, or its data as one object. */
    static User readUser(ApiResponse response, String method) {
        Object data = JSON.parseObject(response.getBody()).get("data");
        if (data instanceof JSONObject && method != null && ((JSONObject) data).get(method) != null) {
            data = ((JSONObject) data).get(method);
        }
        if (data instanceof JSONArray) {
            JSONArray array = (JSONArray) data;
            return array.isEmpty() ? null : array.getObject(0, User.class);
        }
        if (data instanceof JSONObject) {
            return ((JSONObject) data).toJavaObject(User.class);
        }
        return null;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            onFailure(response.getMessage());
            return;
        }
        User user = readUser(response, null);
        if (user != null) {
            activity.user = user;
            activity.showUser(user);
        }
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
