/*
 * The member is kept only for its nickname in the success toast. On success a
 * GroupMemberChangeEvent goes to the event bus; nothing here touches the list directly, so any
 * reload depends on the event's subscribers.
 */
package com.miverix.lulu.ui.aty.group;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.bean.GroupJoin;
import com.miverix.lulu.ui.event.GroupMemberChangeEvent;
import com.miverix.lulu.ui.utils.EventBusHelper;

/**
 * The reply to making a member of GroupMemberListActivity's group an administrator: the member
 * list is loaded again.
 */
class SetRankCallback implements RequestCallback {

    private final GroupMemberListActivity activity;
    private final GroupJoin member;

    SetRankCallback(GroupMemberListActivity activity, GroupJoin member) {
        this.activity = activity;
        this.member = member;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // An unsuccessful reply is routed to onFailure, so both kinds of failure end in just a
        // toast with the message.
        if (!response.isSuccess()) {
            onFailure(response.getMessage());
            return;
        }
        ToastUtils.show(activity, member.getUser_nickname() + " 已设为管理员");
        EventBusHelper.getInstance().post(new GroupMemberChangeEvent());
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
