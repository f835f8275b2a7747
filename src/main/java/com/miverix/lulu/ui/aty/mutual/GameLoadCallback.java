package com.miverix.lulu.ui.aty.mutual;

import com.miverix.lulu.bean.Game;
import com.miverix.lulu.ui.adapters.GameAdapter3;

/**
 * Tells CanFocusActivity's rows whether the member follows a game: as the server said, or as
 * followed on this device since (the games kept by GameDao).
 */
class GameLoadCallback implements GameAdapter3.LoadCallback {

    private final CanFocusActivity activity;

    GameLoadCallback(CanFocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isFollowed(Game game) {
        return game.isFocus()
                || (activity.gameDao != null && activity.gameDao.getModelByWhere(String.valueOf(game.getId())) != null);
    }
}
