/*
 * Last step of creating a group: success shows the server's message, returns RESULT_OK and closes
 * the screen; an error or a failure only shows a toast and leaves the form open for another try.
 */
package com.miverix.lulu.ui.activity.group;

import android.app.Activity;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The group or discussion group was created: the reply's message is shown and the screen closes.
 */
class GroupCreateCallback implements ResponseListener {

    private final AddGroupActivity activity;

    GroupCreateCallback(AddGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        ToastUtils.show(activity, dbQuery.getErrorMessage());
        // The result is set before finish so that the caller receives it.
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
