package com.miverix.lulu.ui.activity.user;

import android.view.View;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;

/**
 * The recommended games: they fill the lower list; with no reply only the installed games stay,
 * or the empty or offline state shows.
 */
class MyGameListCallback implements ResponseListener {

    private final MyGameActivity activity;

    MyGameListCallback(MyGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        activity.handleGameList(dbQuery);
    }

    @Override
    public void onError(int code, String message) {
        activity.tjGameLayout.setVisibility(View.GONE);
        activity.checkEmpty();
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onError(code, message);
    }
}
