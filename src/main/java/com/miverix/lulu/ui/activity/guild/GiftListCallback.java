/*
 * Merges the member's claimed gifts into the gift list already shown. Each listed gift that
 * matches a claimed gift by a non-null id gets that claimed gift's code copied onto it, and then
 * the adapter redraws.
 */
package com.miverix.lulu.ui.activity.guild;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.miverix.lulu.http.model.Gift;

import java.util.List;

/**
 * The gifts of this game the member has claimed: their codes go onto the listed gifts.
 */
class GiftListCallback implements ResponseListener {

    private final GuildGameGiftListActivity activity;
    private final ApiRequest request;

    GiftListCallback(GuildGameGiftListActivity activity, ApiRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        // With no adapter yet, there is no list to merge into, so the reply is dropped.
        if (activity.giftAdapter == null) {
            return;
        }
        List<Gift> claimed = dbQuery.getList(Gift.class, request.method);
        for (Gift gift : activity.giftAdapter.getData()) {
            // Every listed gift is checked against every claimed one. If two claimed entries share
            // an id, the code of the later one wins.
            for (Gift mine : claimed) {
                if (mine.getGift_id() != null && mine.getGift_id().equals(gift.getGift_id())) {
                    gift.setGift_key(mine.getGift_key());
                }
            }
        }
        activity.giftAdapter.notifyDataSetChanged();
    }
}
