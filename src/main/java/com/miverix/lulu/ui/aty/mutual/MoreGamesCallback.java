package com.miverix.lulu.ui.aty.mutual;

import com.belvaro.lulu.net.api.ApiResponse;

import ron.widget.http.HttpCallback;

/**
 * The reply to CanFocusActivity's next page of games (its next_page address): it is added to the list.
 */
class MoreGamesCallback extends HttpCallback {

    private final CanFocusActivity activity;

    MoreGamesCallback(CanFocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        activity.handleResponse(new ApiResponse(content), false);
    }

    @Override
    public void onFailure() {
        activity.stopRefreshing();
    }
}
