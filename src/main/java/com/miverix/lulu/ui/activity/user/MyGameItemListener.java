package com.miverix.lulu.ui.activity.user;

import com.miverix.lulu.http.model.Game;
import com.miverix.lulu.ui.adapter.game.MyGameAdapter;

/**
 * A long press on one of the member's own games asks whether to delete it.
 */
class MyGameItemListener implements MyGameAdapter.GameItemListener {

    private final MyGameActivity activity;

    MyGameItemListener(MyGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGameLongClick(Game game) {
        activity.prepareDelete(game);
    }
}
