/*
 * Reads the replies from the reply, keyed by the replies request's url, and hands them to the
 * adapter; success and error both end the scroll view's pull-to-refresh.
 */
package com.miverix.lulu.ui.activity.forum;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.miverix.lulu.http.model.ForumBodyBean;

/**
 * The post's replies, in the order asked for: they replace the list.
 */
class RepliesCallback implements ResponseListener {

    private final ForumDetailActivity activity;

    RepliesCallback(ForumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        // Cleared first so that a reload replaces the earlier replies and does not add to them.
        activity.replyList.clear();
        activity.replyList.addAll(dbQuery.getList(ForumBodyBean.class, activity.repliesRequest.url));
        activity.replyAdapter.setData(activity.replyList);
        activity.scrollView.onRefreshComplete();
    }

    @Override
    public void onError(int code, String message) {
        activity.scrollView.onRefreshComplete();
    }
}
