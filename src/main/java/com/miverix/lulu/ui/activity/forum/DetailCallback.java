/*
 * Serves two screens, chosen by the constructor, and only one of activity and userPage is set. For
 * the user page, success stores the posts read under its request's method, replaces the adapter's
 * data and ends the refresh, while errors only end it. For the post screen, success loads the
 * details and then shows the content, while errors show the error page.
 */
package com.miverix.lulu.ui.activity.forum;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.miverix.lulu.http.model.ForumBodyBean;

/**
 * The post's details: shown, or the error page. On a user's page: the user's posts.
 */
class DetailCallback implements ResponseListener {

    private final ForumDetailActivity activity;
    private final ForumUserDetail userPage;

    DetailCallback(ForumDetailActivity activity) {
        this.activity = activity;
        this.userPage = null;
    }

    DetailCallback(ForumUserDetail userPage) {
        this.activity = null;
        this.userPage = userPage;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        // userPage is checked first; when it is null, activity is the one that was set.
        if (userPage != null) {
            userPage.bodies = dbQuery.getList(ForumBodyBean.class, userPage.detailRequest.method);
            userPage.bodyAdapter.replaceData(userPage.bodies);
            userPage.refreshScrollView.onRefreshComplete();
            return;
        }
        activity.onDetailLoaded(false, dbQuery);
        activity.showContent();
    }

    @Override
    public void onError(int code, String message) {
        if (userPage != null) {
            userPage.refreshScrollView.onRefreshComplete();
            return;
        }
        activity.showError();
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onError(code, message);
    }
}
