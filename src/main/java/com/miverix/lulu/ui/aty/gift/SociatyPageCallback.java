/*
 * Handles a load-more page of the guild list: the progress footer hides on every outcome, and a
 * successful page is appended while its next-page address replaces nextPageUrl for the following
 * loadMore.
 */
package com.miverix.lulu.ui.aty.gift;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.miverix.lulu.bean.Sociaty;

/**
 * The next page of GiftSociatyListActivity's guilds, appended; a failed page turns load more off.
 */
class SociatyPageCallback implements RequestCallback {

    private final GiftSociatyListActivity activity;

    SociatyPageCallback(GiftSociatyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        activity.hideLoadMoreProgress();
        if (response.isSuccess()) {
            activity.getSociatyAdapter().addAll(response.getList(Sociaty.class));
            activity.nextPageUrl = response.getNextPage();
        } else {
            // An unsuccessful reply turns further loading off, while a network failure leaves it
            // on, so another load more can be tried.
            activity.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onFailure(String message) {
        activity.hideLoadMoreProgress();
    }
}
