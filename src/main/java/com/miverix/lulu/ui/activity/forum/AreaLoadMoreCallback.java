/*
 * Handles the reply for the next page of threads. Success goes to onThreadsLoaded with both flags
 * false, while errors and failures end the refresh and show the message.
 */
package com.miverix.lulu.ui.activity.forum;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The next page of a forum area's threads, added under the ones shown.
 */
class AreaLoadMoreCallback implements ResponseListener {

    private final ForumAreaActivity activity;

    AreaLoadMoreCallback(ForumAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        activity.onThreadsLoaded(dbQuery, false, false);
    }

    @Override
    public void onError(int code, String message) {
        // The refresh is stopped before the toast, so the list does not stay in its loading state.
        activity.refreshListView.onRefreshComplete();
        ToastUtils.show(activity, message);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onError(code, message);
    }
}
