package com.miverix.lulu.ui.activity.user;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;

/**
 * The next page of the member's posts: appended to the list; on a failure the list stays as it is.
 */
class SystemBarCallback implements ResponseListener {

    private final MyArticleActivity activity;

    SystemBarCallback(MyArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        activity.handleArticleResult(dbQuery, false, false);
    }

    @Override
    public void onError(int code, String message) {
        activity.refreshListView.onRefreshComplete();
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onError(code, message);
    }
}
