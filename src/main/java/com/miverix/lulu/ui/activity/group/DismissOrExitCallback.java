/*
 * On success the server's message is shown, RESULT_OK is set for the caller and the manager screen
 * finishes; on an error or a failure only the message is shown and the screen stays open.
 */
package com.miverix.lulu.ui.activity.group;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The discussion group was dismissed or left: the reply's message is shown and the screen closes.
 */
class DismissOrExitCallback implements ResponseListener {

    private final DiscussGroupManagerActivity activity;

    DismissOrExitCallback(DiscussGroupManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        // The reply's message is read on success as well and serves as the confirmation text.
        ToastUtils.show(activity, dbQuery.getErrorMessage());
        activity.setResult(android.app.Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.show(activity, message);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onError(code, message);
    }
}
