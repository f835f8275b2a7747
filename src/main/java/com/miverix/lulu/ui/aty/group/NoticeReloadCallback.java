/*
 * Appends with addData rather than replacing, so earlier pages stay; each page overwrites
 * loadMoreUrl with its own next address.
 */
package com.miverix.lulu.ui.aty.group;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.bean.GroupNoticeBean;
import com.miverix.lulu.ui.adapters.GroupNoticeAdapter;

/**
 * The next page of GroupAllNoticeActivity's notices, added below the ones shown.
 */
class NoticeReloadCallback implements RequestCallback {

    private final GroupAllNoticeActivity activity;

    NoticeReloadCallback(GroupAllNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // An unsuccessful reply goes through onFailure, which passes null to handleResult and
        // shows the server's message, the same path a network failure takes.
        if (!response.isSuccess()) {
            onFailure(response.getMessage());
            return;
        }
        ((GroupNoticeAdapter) activity.adapter).addData(response.getList(GroupNoticeBean.class));
        activity.loadMoreUrl = response.getNextPage();
        activity.handleResult(response);
    }

    @Override
    public void onFailure(String message) {
        activity.handleResult(null);
        ToastUtils.show(activity, message);
    }
}
