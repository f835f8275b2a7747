/*
 * Decides whether the adapter may change a game's check state. A new pick is refused once
 * selectionManager already holds defaultLimit games; an uncheck is always applied.
 */
package com.miverix.lulu.ui.activity.guild;

import com.miverix.lulu.http.model.EnjoyGameBean;
import com.miverix.lulu.ui.adapter.game.GuildGameAdapter;

/**
 * Picks or drops a game, refusing a pick beyond the screen's limit.
 */
class GameCheckListener implements GuildGameAdapter.OnGameCheckListener {

    private final SearchGame2JoinActivity activity;

    GameCheckListener(SearchGame2JoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGameCheck(EnjoyGameBean game, boolean checked) {
        // With defaultLimit 3 and 3 picked, a fourth check returns false and nothing is stored. An
        // uncheck never reaches this limit because checked is false.
        if (checked && activity.selectionManager.getSelectedCount() >= activity.defaultLimit) {
            return false;
        }
        activity.selectionManager.setChecked(game, checked);
        return true;
    }
}
