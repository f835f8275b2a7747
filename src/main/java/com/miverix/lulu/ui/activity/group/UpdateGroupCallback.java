/*
 * After a discussion-group update succeeds, toasts the reply's message, clears the activity's
 * pending icon path and reloads through onRetry. Errors and failures only toast.
 */
package com.miverix.lulu.ui.activity.group;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The discussion group was updated: the reply's message is shown and its info loaded again.
 */
class UpdateGroupCallback implements ResponseListener {

    private final DiscussGroupManagerActivity activity;

    UpdateGroupCallback(DiscussGroupManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        ToastUtils.show(activity, dbQuery.getErrorMessage());
        // Cleared before the reload, so a later save with no new pick goes straight to updateGroup
        // instead of uploading again (see RightClickListener).
        activity.iconPath = null;
        activity.onRetry();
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
