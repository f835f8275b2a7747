/*
 * Handles the reply to CanFocusActivity.unfollowGame. On success the game's focus flag is cleared,
 * its GameDao record is deleted and the adapter redraws, so both sources that GameLoadCallback
 * checks now say the game is not followed.
 */
package com.miverix.lulu.ui.aty.mutual;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.bean.Game;
import com.miverix.lulu.ui.adapters.GameAdapter3;

/**
 * The reply to CanFocusActivity.unfollowGame: the game is no longer kept as followed (GameDao)
 * and its row shows it.
 */
class UnfollowCallback implements RequestCallback {

    private final CanFocusActivity activity;
    private final Game game;

    UnfollowCallback(CanFocusActivity activity, Game game) {
        this.activity = activity;
        this.game = game;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            // A refused reply is handled like a failed request: only a toast is shown, and the
            // game's state is left unchanged.
            onFailure(response.getMessage());
            return;
        }
        game.setIsFocus(false);
        activity.gameDao.deleteGame(activity.gameDao.parseObject(game));
        ((GameAdapter3) activity.adapter).notifyDataChanged();
        ToastUtils.show(activity, "已取消关注");
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
