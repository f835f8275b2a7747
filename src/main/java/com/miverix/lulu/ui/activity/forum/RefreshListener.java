package com.miverix.lulu.ui.activity.forum;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pulling the post down reads it and its replies again.
 */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final ForumDetailActivity activity;

    RefreshListener(ForumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadDetail();
        activity.loadReplies();
    }
}
