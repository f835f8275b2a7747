package com.miverix.lulu.ui.frg;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.ui.adapters.GiftListAdapter;

/**
 * The reply to GiftFragment's first page (the banner and the games of the chosen type and order):
 * the first load adds the games and the banner, a later one (a refresh or another filter)
 * replaces the games.
 */
class GiftLoadCallback implements RequestCallback {

    private final GiftFragment fragment;

    GiftLoadCallback(GiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            onFailure(response.getMessage());
            return;
        }
        fragment.handleResponse(response, ((GiftListAdapter) fragment.adapter).getGameCount() > 0);
    }

    @Override
    public void onFailure(String message) {
        fragment.finishLoading();
        if (fragment.context != null) {
            ToastUtils.show(fragment.context, message);
        }
    }
}
