package com.miverix.lulu.ui.aty.contact;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.miverix.lulu.bean.GroupJoin;
import com.miverix.lulu.bean.GroupNoticeBean;
import com.miverix.lulu.ui.utils.ApiRequest;

/**
 * The batch of a group chat's notices and the member's place in the group, each read under its
 * call's method name; asked for from the notice button, the notice opens once they are in.
 */
class GroupInfoCallback implements RequestCallback {

    private final ChatActivity activity;
    private final ApiRequest noticeRequest;
    private final ApiRequest joinRequest;
    private final boolean openNotice;

    GroupInfoCallback(ChatActivity activity, ApiRequest noticeRequest, ApiRequest joinRequest, boolean openNotice) {
        this.activity = activity;
        this.noticeRequest = noticeRequest;
        this.joinRequest = joinRequest;
        this.openNotice = openNotice;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            return;
        }
        activity.notices = response.getList(GroupNoticeBean.class, noticeRequest.method);
        activity.groupJoins = response.getList(GroupJoin.class, joinRequest.method);
        activity.hasNotice = !activity.notices.isEmpty();
        if (openNotice) {
            activity.openGroupNotice(false);
        }
    }

    @Override
    public void onFailure(String message) {
    }
}
