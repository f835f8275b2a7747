/*
 * Handles the follow reply: success sets focusState to 1, the following value MemberInfoHandler
 * reads from the server, then toasts and calls bindGame so the button shows the followed state; an
 * unsuccessful reply or a failed request only toasts.
 */
package com.miverix.lulu.ui.aty.gift;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;

/**
 * The reply to GameGiftListActivity's follow request: the member now follows the game.
 */
class TypeTwoHandler implements RequestCallback {

    private final GameGiftListActivity activity;

    TypeTwoHandler(GameGiftListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            activity.showMsgAsToast(response.getMessage());
            return;
        }
        activity.focusState = 1;
        activity.showMsgAsToast("关注成功");
        activity.bindGame(activity.game);
    }

    @Override
    public void onFailure(String message) {
        activity.showMsgAsToast("关注失败");
    }
}
