/*
 * Loads a guild gift into its detail screen. A parsed Gift is stored on the activity, bound
 * through the static bindGiftOn, and the content is shown. A reply with no gift shows the empty
 * page. Errors or failures show the error page without a toast.
 */
package com.miverix.lulu.ui.activity.guild;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.miverix.lulu.http.model.Gift;

/**
 * The guild gift's details: shown, or the empty or error page.
 */
class GiftDetailCallback implements ResponseListener {

    private final GuildGiftDetailActivity activity;

    GiftDetailCallback(GuildGiftDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        Gift gift = dbQuery.parseObject(Gift.class);
        if (gift == null) {
            activity.showEmpty();
            return;
        }
        activity.gift = gift;
        GuildGiftDetailActivity.bindGiftOn(activity, gift);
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
