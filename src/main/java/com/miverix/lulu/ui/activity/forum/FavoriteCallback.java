/*
 * Shows the outcome of adding the post to favourites as a toast: a fixed message on success, or
 * the server's message on an error or a failure. The screen itself is left unchanged.
 */
package com.miverix.lulu.ui.activity.forum;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The reply to keeping the post among the user's favourites.
 */
class FavoriteCallback implements ResponseListener {

    /**
     * The activity is held only as the toast's context.
     */
    private final ForumDetailActivity activity;

    FavoriteCallback(ForumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        ToastUtils.show(activity, "收藏成功");
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.show(activity, message);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        ToastUtils.show(activity, message);
    }
}
