package com.miverix.lulu.ui.aty.group;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;

/**
 * A page of GroupMemberListActivity's members (or its search results): shown, from scratch
 * (firstPage) or under the others; the next page's address is kept for load-more.
 */
class MemberListCallback implements RequestCallback {

    private final GroupMemberListActivity activity;
    private final boolean firstPage;

    MemberListCallback(GroupMemberListActivity activity, boolean firstPage) {
        this.activity = activity;
        this.firstPage = firstPage;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        activity.stopRefreshing();
        if (!response.isSuccess()) {
            onFailure(response.getMessage());
            return;
        }
        activity.nextPageUrl = response.getNextPage();
        activity.handleMemberResponse(response, firstPage);
    }

    @Override
    public void onFailure(String message) {
        activity.stopRefreshing();
        activity.progressDialog.dismiss();
        ToastUtils.show(activity, message);
    }
}
