/*
 * Handles the game-details reply: success stores the parsed Game in activity.game before bindGame
 * draws it, so MemberInfoHandler and the follow handlers can redraw later from the same field.
 */
package com.miverix.lulu.ui.aty.gift;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.miverix.lulu.bean.Game;

/**
 * GameGiftListActivity's game card reply: the game is kept and shown (no game closes the screen).
 */
class TypeOneHandler implements RequestCallback {

    private final GameGiftListActivity activity;

    TypeOneHandler(GameGiftListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            activity.showMsgAsToast(response.getMessage());
            return;
        }
        activity.game = response.getData(Game.class);
        activity.bindGame(activity.game);
    }

    @Override
    public void onFailure(String message) {
        // A network failure shows a fixed message rather than the callback's text.
        activity.showMsgAsToast("网络请求失败");
    }
}
