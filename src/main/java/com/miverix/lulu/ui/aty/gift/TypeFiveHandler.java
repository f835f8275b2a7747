/*
 * Handles a load-more page of gifts: the footer progress hides on every outcome, a successful page
 * is appended and webUrl moves on to the reply's next-page address.
 */
package com.miverix.lulu.ui.aty.gift;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.miverix.lulu.http.model.GiftBean;

/**
 * The next page of GameGiftListActivity's gifts, appended; the last page clears the address.
 */
class TypeFiveHandler implements RequestCallback {

    private final GameGiftListActivity activity;

    TypeFiveHandler(GameGiftListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        activity.hideLoadMoreProgress();
        if (response.isSuccess()) {
            activity.obtainAdapter().appendData(response.getList(GiftBean.class));
            activity.webUrl = response.getNextPage();
        } else {
            // An unsuccessful reply drops the stored address; a network failure keeps webUrl, so
            // the same page can be requested again.
            activity.webUrl = null;
        }
    }

    @Override
    public void onFailure(String message) {
        activity.hideLoadMoreProgress();
    }
}
