/*
 * Handles the reply to removing a member's administrator rank: success toasts the member's
 * nickname and posts a GroupMemberChangeEvent on the event bus for its subscribers, while an
 * unsuccessful reply is routed through onFailure so both error paths show their message the same
 * way.
 */
package com.miverix.lulu.ui.aty.group;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.bean.GroupJoin;
import com.miverix.lulu.ui.event.GroupMemberChangeEvent;
import com.miverix.lulu.ui.utils.EventBusHelper;

/**
 * The reply to taking a member's administrator rank back in GroupMemberListActivity's group: the
 * member list is loaded again.
 */
class CancelRankCallback implements RequestCallback {

    private final GroupMemberListActivity activity;
    /**
     * The GroupJoin the request was made for, kept only to name the member in the toast.
     */
    private final GroupJoin member;

    CancelRankCallback(GroupMemberListActivity activity, GroupJoin member) {
        this.activity = activity;
        this.member = member;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            // Delegating keeps a single error path; the server's message takes the place of the
            // network error text.
            onFailure(response.getMessage());
            return;
        }
        ToastUtils.show(activity, member.getUser_nickname() + " 已取消管理员");
        EventBusHelper.getInstance().post(new GroupMemberChangeEvent());
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
