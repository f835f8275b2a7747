/*
 * Handles the reply to leaving a group for any activity. On success it toasts the reply's message,
 * reports RESULT_OK to the caller and closes. On error or failure it only toasts, and the screen
 * stays open.
 */
package com.miverix.lulu.ui.activity.group;

import android.app.Activity;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The user left (or dismissed) the group: the reply's message is shown and the screen closes.
 */
class QuitGroupCallback implements ResponseListener {

    private final Activity activity;

    QuitGroupCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        // The success text comes from the reply's message field (getErrorMessage), not a fixed
        // string.
        ToastUtils.show(activity, dbQuery.getErrorMessage());
        activity.setResult(Activity.RESULT_OK);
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
