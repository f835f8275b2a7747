package com.miverix.lulu.ui.activity.user;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;

/**
 * The invited friends, kept or fresh: they fill the list; with none, the screen shows its empty or
 * offline state.
 */
class InvitedUsersCallback implements ResponseListener {

    private final AlreadyInviteActivity activity;

    InvitedUsersCallback(AlreadyInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCache(DbQuery dbQuery) {
        activity.onInvitedUsersLoaded(dbQuery, false);
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        activity.onInvitedUsersLoaded(dbQuery, false);
    }

    @Override
    public void onError(int code, String message) {
        activity.updateLoadState();
        activity.refreshListView.onRefreshComplete();
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onError(code, message);
    }
}
