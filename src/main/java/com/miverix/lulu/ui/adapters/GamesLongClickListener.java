package com.miverix.lulu.ui.adapters;

import android.view.View;

/**
 * Hands a long press on one row of the "my games" list to the adapter's long-click listener.
 */
class GamesLongClickListener implements View.OnLongClickListener {

    private final MyGamesAdapter adapter;
    private final int position;

    GamesLongClickListener(MyGamesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemLongClick(v, position);
        }
        return true;
    }
}
