package com.miverix.lulu.ui.aty.contact;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.miverix.lulu.db.model.DB_Group;

/**
 * A group chat with no group stored on the device: the group's details from the server give the
 * chat its title, name and icon (the group itself stays unknown to the chat).
 */
class UserInfoCallback implements RequestCallback {

    private final ChatActivity activity;

    UserInfoCallback(ChatActivity activity) {
        this.activity = activity;
    }

    /** The groups a reply's data holds (a list, or one group). */
    static java.util.List<DB_Group> readGroups(ApiResponse response) {
        Object data = JSON.parseObject(response.getBody()).get("data");
        if (data instanceof JSONArray) {
            return JSON.parseArray(((JSONArray) data).toJSONString(), DB_Group.class);
        }
        java.util.List<DB_Group> groups = new java.util.ArrayList<DB_Group>();
        if (data instanceof JSONObject) {
            groups.add(((JSONObject) data).toJavaObject(DB_Group.class));
        }
        return groups;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            return;
        }
        java.util.List<DB_Group> groups = readGroups(response);
        if (groups.isEmpty()) {
            return;
        }
        DB_Group group = groups.get(0);
        if (!TextUtils.isEmpty(group.getGroup_name())) {
            activity.titleText.setText(group.getGroup_name());
            activity.chatName = group.getGroup_name();
        }
        if (!TextUtils.isEmpty(group.getGroup_icon())) {
            activity.userPhoto = group.getGroup_icon();
        }
    }

    @Override
    public void onFailure(String message) {
    }
}
