package com.miverix.lulu.ui.adapter.game;

import android.view.View;

import com.miverix.lulu.http.model.Game;

/**
 * Hands a long press on a "my games" row to the adapter's listener.
 */
class GameLongClickListener implements View.OnLongClickListener {

    private final MyGameAdapter adapter;
    private final Game game;

    GameLongClickListener(MyGameAdapter adapter, Game game) {
        this.adapter = adapter;
        this.game = game;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onGameLongClick(game);
        }
        return true;
    }
}
