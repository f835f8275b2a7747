package com.miverix.lulu.ui.aty.mutual;

import com.belvaro.lulu.net.api.ApiResponse;

import ron.widget.http.HttpCallback;

/**
 * The reply to CanFocusActivity's first page of games: it replaces the list.
 */
class GamesResponseCallback extends HttpCallback {

    private final CanFocusActivity activity;

    GamesResponseCallback(CanFocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        activity.handleResponse(new ApiResponse(content), true);
    }

    @Override
    public void onFailure() {
        activity.stopRefreshing();
    }
}
