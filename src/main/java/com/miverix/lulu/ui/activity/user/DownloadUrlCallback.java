package com.miverix.lulu.ui.activity.user;

import com.alibaba.fastjson.JSONObject;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.session.UserSession;

/**
 * The reply with the user's download address (download_url): it is kept in the session and the screen loads
 * again; without it the screen shows its error state.
 */
class DownloadUrlCallback implements ResponseListener {

    private final InviteFriendsActivity activity;

    DownloadUrlCallback(InviteFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        JSONObject data = dbQuery.getObject(JSONObject.class, null);
        String value = data == null ? null : data.getString("download_url");
        if (value == null || value.length() == 0) {
            activity.showError();
            return;
        }
        UserSession.getInstance().setDownloadUrl(activity, value);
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
