/*
 * One merged reply is read three ways, each keyed by a request's method: the user, the guild list
 * and the fans list, whose size goes into the money view. The page is then bound, its refresh ends
 * and the content shows. An error or a failure shows the error state.
 */
package com.miverix.lulu.ui.activity.forum;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.miverix.lulu.http.model.GuildDetailsBean;
import com.miverix.lulu.http.model.User;

/**
 * The user, their guilds and fans (one merged reply): the page shows them.
 */
class UserInfoCallback implements ResponseListener {

    private final ForumUserDetail activity;

    UserInfoCallback(ForumUserDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        User user = dbQuery.getObject(User.class, activity.userInfoRequest.method);
        // A reply without a user keeps the user held before.
        if (user != null) {
            activity.user = user;
        }
        activity.guilds = dbQuery.getList(GuildDetailsBean.class, activity.guildRequest.method);
        activity.moneyView.setText(String.valueOf(dbQuery.getList(User.class, activity.fansRequest.method).size()));
        activity.bindUserInfo();
        activity.refreshScrollView.onRefreshComplete();
        activity.showContent();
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
