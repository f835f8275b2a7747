package com.miverix.lulu.ui.activity.user;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;

/**
 * The next page of invited friends: appended to the list; on a failure the list stays as it is.
 */
class InvitedUsersMoreCallback implements ResponseListener {

    private final AlreadyInviteActivity activity;

    InvitedUsersMoreCallback(AlreadyInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        activity.onInvitedUsersLoaded(dbQuery, true);
    }

    @Override
    public void onError(int code, String message) {
        activity.refreshListView.onRefreshComplete();
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onError(code, message);
    }
}
