package com.miverix.lulu.ui.activity.guild;

import android.view.View;
import android.widget.AdapterView;

/**
 * Tapping a game's row picks or drops it, as its check box does. The list's first row is its
 * header, so the game of row n is item n - 1.
 */
class GameItemClickListener implements AdapterView.OnItemClickListener {

    private final SearchGame2JoinActivity activity;

    GameItemClickListener(SearchGame2JoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < 1) {
            return;
        }
        activity.gameAdapter.toggle(activity.gameAdapter.getItem(position - 1));
    }
}
