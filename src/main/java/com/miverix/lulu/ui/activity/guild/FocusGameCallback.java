package com.miverix.lulu.ui.activity.guild;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;

/**
 * The game's gifts: the first page, which replaces the list.
 */
class FocusGameCallback implements ResponseListener {

    private final GuildGameGiftListActivity activity;

    FocusGameCallback(GuildGameGiftListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        GuildGameGiftListActivity.access$4000(activity, dbQuery, true);
    }

    @Override
    public void onError(int code, String message) {
        GuildGameGiftListActivity.access$4100(activity, message, code);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        GuildGameGiftListActivity.access$4100(activity, message, code);
    }
}
