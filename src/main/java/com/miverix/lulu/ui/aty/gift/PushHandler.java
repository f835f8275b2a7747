/*
 * Handles the unfollow reply: an unsuccessful reply or a failed request only toasts, while success
 * sets focusState to 0 and calls bindGame so the follow button shows the new state.
 */
package com.miverix.lulu.ui.aty.gift;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;

/**
 * The reply to GameGiftListActivity's unfollow request: the member no longer follows the game.
 */
class PushHandler implements RequestCallback {

    private final GameGiftListActivity activity;

    PushHandler(GameGiftListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            activity.showMsgAsToast(response.getMessage());
            return;
        }
        // 0 is the not-following value, the counterpart of the 1 that TypeTwoHandler sets on
        // follow.
        activity.focusState = 0;
        activity.showMsgAsToast("已取消关注");
        activity.bindGame(activity.game);
    }

    @Override
    public void onFailure(String message) {
        activity.showMsgAsToast("取消关注失败");
    }
}
