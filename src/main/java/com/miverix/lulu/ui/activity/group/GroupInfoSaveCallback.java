/*
 * After a save, the server's message is shown and loadMemberInfo reloads the group, so the screen
 * shows what was stored.
 */
package com.miverix.lulu.ui.activity.group;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The group was saved: the reply's message is shown and the group loaded again.
 */
class GroupInfoSaveCallback implements ResponseListener {

    private final GroupManagerActivity activity;

    GroupInfoSaveCallback(GroupManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        ToastUtils.show(activity, dbQuery.getErrorMessage());
        // Cleared once the save succeeds; GroupAvatarUploadCallback sets it again on the next
        // upload.
        activity.avatarPath = null;
        activity.loadMemberInfo();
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
