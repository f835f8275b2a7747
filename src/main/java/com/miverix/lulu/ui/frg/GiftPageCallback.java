/*
 * Handles the reply to a further gift page: the games are appended to GiftFragment's list, and a
 * failure ends the loading state and shows a toast.
 */
package com.miverix.lulu.ui.frg;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;

/**
 * The reply to GiftFragment's next page: its games are added.
 */
class GiftPageCallback implements RequestCallback {

    private final GiftFragment fragment;

    GiftPageCallback(GiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            onFailure(response.getMessage());
            return;
        }
        // false tells handleResponse to append; GiftLoadCallback instead passes whether games are
        // already shown, and that decides replace or add.
        fragment.handleResponse(response, false);
    }

    @Override
    public void onFailure(String message) {
        // Loading ends before the context check, so the indicator stops even when no toast can be
        // shown.
        fragment.finishLoading();
        if (fragment.context != null) {
            ToastUtils.show(fragment.context, message);
        }
    }
}
