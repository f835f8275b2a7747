/*
 * Loads one gift's details into the detail screen: the object under hall.getGiftDetail is stored
 * on the screen, bound into its views, and the content is shown. A missing object, an error or a
 * failure show the error state.
 */
package com.miverix.lulu.ui.activity.welfare;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.miverix.lulu.http.model.GiftBean;

/**
 * The gift's details: the screen shows them; with none, or on a failure, its error state.
 */
class LoadGiftCallback implements ResponseListener {

    private final GiftDetailActivity activity;

    LoadGiftCallback(GiftDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        // Assigned even when null, so a failed load leaves no stale gift on the screen.
        activity.gift = dbQuery.getObject(GiftBean.class, "hall.getGiftDetail");
        if (activity.gift == null) {
            activity.showError();
            return;
        }
        activity.bindGift();
        activity.showContent();
    }

    @Override
    public void onError(int code, String message) {
        activity.showError();
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        activity.showError();
    }
}
