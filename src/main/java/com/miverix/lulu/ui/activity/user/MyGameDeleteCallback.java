package com.miverix.lulu.ui.activity.user;

import com.prinetra.im.imservice.manager.GameManager;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The reply to deleting a game: the game leaves the kept game list (GameManager posts
 * GameDeletedEvent, on which the screen reloads); else a toast tells why.
 */
class MyGameDeleteCallback implements ResponseListener {

    private final MyGameActivity activity;

    MyGameDeleteCallback(MyGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        GameManager.getInstance().removeGame(activity, String.valueOf(activity.deleteRequest.params.get("game_id")));
    }

    @Override
    public void onError(int code, String message) {
        activity.deletingDialog.dismiss();
        ToastUtils.showError(activity, message, code);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onError(code, message);
    }
}
