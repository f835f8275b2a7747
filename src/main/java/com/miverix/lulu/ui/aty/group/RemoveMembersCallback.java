package com.miverix.lulu.ui.aty.group;

import android.content.Intent;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.ui.event.GroupMemberChangeEvent;
import com.miverix.lulu.ui.utils.EventBusHelper;

/**
 * The reply to removing members from GroupMemberListActivity's group: the list is loaded again and
 * the group screens are told the members changed (GroupMemberListActivity.changeAction).
 */
class RemoveMembersCallback implements RequestCallback {

    private final GroupMemberListActivity activity;

    RemoveMembersCallback(GroupMemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            onFailure(response.getMessage());
            return;
        }
        ToastUtils.show(activity, "已移出本群");
        activity.sendBroadcast(new Intent(GroupMemberListActivity.changeAction));
        EventBusHelper.getInstance().post(new GroupMemberChangeEvent());
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
