package com.miverix.lulu.ui.activity.forum;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;

/**
 * The community's forums: the kept copy is shown at once, the reply when it comes; without a
 * reply the screen shows empty or, off line, the error.
 */
class EntriesCallback implements ResponseListener {

    private final ForumEntryActivity activity;

    EntriesCallback(ForumEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCache(DbQuery dbQuery) {
        activity.onEntriesLoaded(dbQuery, "onCache");
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        activity.onEntriesLoaded(dbQuery, "onRequestSuccess");
    }

    @Override
    public void onError(int code, String message) {
        activity.onRetry2();
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        activity.onRetry2();
    }
}
