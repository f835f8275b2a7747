/*
 * Handles the reply to a load-more request of SociatySearchActivity: the footer progress is hidden
 * on every outcome, and a good page is appended while activity.url moves to the page after it, so
 * the next load more asks for that address.
 */
package com.miverix.lulu.ui.aty.search;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.miverix.lulu.bean.Sociaty;

/**
 * The next page of SociatySearchActivity's guilds, appended; a failed page turns load more off.
 */
class SociatyLoadMoreCallback implements RequestCallback {

    private final SociatySearchActivity activity;

    SociatyLoadMoreCallback(SociatySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        activity.hideLoadMoreProgress();
        if (response.isSuccess()) {
            activity.getAdapter().addAll(response.getList(Sociaty.class));
            activity.url = response.getNextPage();
        } else {
            // A refused page turns load more off, but a network failure leaves it on with url
            // unchanged, so a later scroll can retry the same page.
            activity.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onFailure(String message) {
        activity.hideLoadMoreProgress();
    }
}
