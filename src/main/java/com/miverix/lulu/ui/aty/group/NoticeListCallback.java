/*
 * Both outcomes end in activity.handleResult, with the response on success and with null on
 * failure, so the activity learns of every reply. A reply marked unsuccessful is routed to
 * onFailure, which shows the server's message.
 */
package com.miverix.lulu.ui.aty.group;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.bean.GroupNoticeBean;
import com.miverix.lulu.ui.adapters.GroupNoticeAdapter;
import com.miverix.lulu.ui.utils.ApiRequest;
import java.util.List;

/**
 * The first page of GroupAllNoticeActivity's notices, from the batch reply under the list call's method name; its next page's address is kept for load-more.
 */
class NoticeListCallback implements RequestCallback {

    private final GroupAllNoticeActivity activity;
    private final ApiRequest request;
    private final boolean firstLoad;

    NoticeListCallback(GroupAllNoticeActivity activity, ApiRequest request, boolean firstLoad) {
        this.activity = activity;
        this.request = request;
        this.firstLoad = firstLoad;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            onFailure(response.getMessage());
            return;
        }
        // The batch reply holds lists under method names, so the request's own method picks this
        // list out.
        List<GroupNoticeBean> notices = response.getList(GroupNoticeBean.class, request.method);
        ((GroupNoticeAdapter) activity.adapter).setData(notices);
        activity.loadMoreUrl = response.getNextPage();
        activity.handleResult(response);
        // On any load but the first, the load-more progress is hidden once the list has been
        // replaced.
        if (!firstLoad) {
            activity.hideLoadMoreProgress();
        }
    }

    @Override
    public void onFailure(String message) {
        activity.handleResult(null);
        ToastUtils.show(activity, message);
    }
}
