package com.miverix.lulu.ui.adapters;

import android.view.View;

/**
 * Starts the installed game of one row of the "my games" list.
 */
class GamesStartClickListener implements View.OnClickListener {

    private final MyGamesAdapter adapter;
    private final int position;

    GamesStartClickListener(MyGamesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        GameStartClickListener.launch(v.getContext(), adapter.getGames().get(position).getGame_cname());
    }
}
