/*
 * Stores the invite code from the reply straight into the activity's inviteCode field, then asks
 * the activity to load again through onRetry. A missing object, missing key or empty code leads to
 * showError, as either request error does.
 */
package com.miverix.lulu.ui.activity.user;

import com.alibaba.fastjson.JSONObject;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;

/**
 * The member's invite code (invite_code): the screen shows it; without it the screen shows its
 * error state.
 */
class MyInviteCodeCallback implements ResponseListener {

    private final MyInviteActivity activity;

    MyInviteCodeCallback(MyInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        JSONObject data = dbQuery.getObject(JSONObject.class, null);
        // Written before the check, so on a bad reply the field holds null or an empty string
        // rather than any earlier code.
        activity.inviteCode = data == null ? null : data.getString("invite_code");
        if (activity.inviteCode == null || activity.inviteCode.length() == 0) {
            activity.showError();
            return;
        }
        activity.onRetry();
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
