package com.miverix.lulu.ui.activity.forum;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.miverix.lulu.bean.ForumTypeBean;

/**
 * The area's batch (threads, post types, top posts): the kept copy at once, the reply when it
 * comes; without a reply the list stops refreshing and shows empty or, off line, the error.
 */
class PullListener implements ResponseListener {

    private final ForumAreaActivity activity;

    PullListener(ForumAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCache(DbQuery dbQuery) {
        show(dbQuery);
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        show(dbQuery);
    }

    private void show(DbQuery dbQuery) {
        activity.types = dbQuery.getList(ForumTypeBean.class, activity.metaRequest.url);
        activity.showTopPosts(dbQuery);
        activity.onThreadsLoaded(dbQuery, true, false);
    }

    @Override
    public void onError(int code, String message) {
        activity.refreshListView.onRefreshComplete();
        activity.checkNetworkAndLoad();
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onError(code, message);
    }
}
