/*
 * Handles a fresh read of the guild's games. On success the list found under method replaces the
 * adapter's data, and the count follows its size. Every outcome ends the pull-to-refresh, and
 * errors and failures also show the message.
 */
package com.miverix.lulu.ui.activity.Sociaty;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.http.model.GameBean;

import java.util.List;

/**
 * The guild's joined games, read again: they replace the list and the count.
 */
class DeleteGameCallback implements ResponseListener {

    private final SociatyGameDeleteActivity activity;
    private final String method;

    DeleteGameCallback(SociatyGameDeleteActivity activity, String method) {
        this.activity = activity;
        this.method = method;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        // method is the same key the request used, and it tells getList which part of the reply
        // holds the games.
        List<GameBean> games = dbQuery.getList(GameBean.class, method);
        activity.adapter.setData(games);
        activity.gameNumView.setText("共" + games.size() + "款游戏");
        activity.refreshListView.onRefreshComplete();
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.showToast(activity, message);
        activity.refreshListView.onRefreshComplete();
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onError(code, message);
    }
}
