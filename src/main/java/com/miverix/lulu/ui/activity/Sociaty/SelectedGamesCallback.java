/*
 * Answers the request that adds the picked games. Success posts a GameChangeEvent carrying
 * EVENT_REFRESH_GAMES on the default EventBus instead of touching the adapter. Errors go to
 * showError with their code, and failures go to a plain toast.
 */
package com.miverix.lulu.ui.activity.Sociaty;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.ui.event.GameChangeEvent;

import de.greenrobot.event.EventBus;

/**
 * The reply to adding the picked games: the list is told to load again.
 */
class SelectedGamesCallback implements ResponseListener {

    private final SociatyGameDownloadActivity activity;

    SelectedGamesCallback(SociatyGameDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        EventBus.getDefault().post(new GameChangeEvent(SociatyGameDownloadActivity.EVENT_REFRESH_GAMES));
    }

    @Override
    public void onError(int code, String message) {
        // Only errors pass their code to the toast helper.
        ToastUtils.showError(activity, message, code);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        ToastUtils.show(activity, message);
    }
}
