package com.miverix.lulu.ui.activity.user;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;

/**
 * The member's posts, kept or fresh: they replace the list; with none, the screen shows its empty
 * or offline state.
 */
class ArticleCallback implements ResponseListener {

    private final MyArticleActivity activity;

    ArticleCallback(MyArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCache(DbQuery dbQuery) {
        activity.handleArticleResult(dbQuery, true, true);
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        activity.handleArticleResult(dbQuery, true, false);
    }

    @Override
    public void onError(int code, String message) {
        activity.updateStatusView();
        activity.refreshListView.onRefreshComplete();
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onError(code, message);
    }
}
