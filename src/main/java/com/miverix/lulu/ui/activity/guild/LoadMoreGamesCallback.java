package com.miverix.lulu.ui.activity.guild;

/**
 * The game's gifts: the next page, added to the list; the header is bound from the game in the
 * reply.
 */
class LoadMoreGamesCallback extends FocusGameCallback {

    LoadMoreGamesCallback(GuildGameGiftListActivity activity) {
        super(activity, false);
    }
}
