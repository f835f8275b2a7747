package com.miverix.lulu.ui.activity.square;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;

/**
 * The reply with the news types: the screen builds its tabs from it, or shows its error state.
 */
class NewsLoadCallback implements ResponseListener {

    private final NewsActivity activity;

    NewsLoadCallback(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        activity.onConsultationsLoaded(dbQuery);
    }

    @Override
    public void onError(int code, String message) {
        activity.showError();
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        activity.showError();
    }
}
