/*
 * Routes a gift-list reply into GuildGameGiftListActivity's static handleGiftResponseOn and passes
 * the refresh flag along. The one-argument constructor sets refresh to true. Errors and failures
 * both go to showTipOn with their message and code.
 */
package com.miverix.lulu.ui.activity.guild;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;

/**
 * The game's gifts: the first page, which replaces the list (or, as LoadMoreGamesCallback, the
 * next page).
 */
class FocusGameCallback implements ResponseListener {

    private final GuildGameGiftListActivity activity;
    private final boolean refresh;

    FocusGameCallback(GuildGameGiftListActivity activity) {
        this(activity, true);
    }

    FocusGameCallback(GuildGameGiftListActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        GuildGameGiftListActivity.handleGiftResponseOn(activity, dbQuery, refresh);
    }

    @Override
    public void onError(int code, String message) {
        GuildGameGiftListActivity.showTipOn(activity, message, code);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        GuildGameGiftListActivity.showTipOn(activity, message, code);
    }
}
