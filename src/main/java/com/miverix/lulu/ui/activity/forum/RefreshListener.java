package com.miverix.lulu.ui.activity.forum;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pulling the post down reads it and its replies again; pulling a user's page reads the user again.
 */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final ForumDetailActivity activity;
    private final ForumUserDetail userPage;

    RefreshListener(ForumDetailActivity activity) {
        this.activity = activity;
        this.userPage = null;
    }

    RefreshListener(ForumUserDetail userPage) {
        this.activity = null;
        this.userPage = userPage;
    }

    @Override
    public void onRefresh() {
        if (userPage != null) {
            userPage.loadUserInfo();
            return;
        }
        activity.loadDetail();
        activity.loadReplies();
    }
}
