/*
 * Unpicks a game tapped in SociatyGameEditActivity's strip of picks: the screen is told the game
 * is now unselected, the game's flag is set from its answer, and both the main list and the strip
 * are redrawn.
 */
package com.miverix.lulu.ui.aty.sociaty;

import android.view.View;
import android.widget.AdapterView;

import com.miverix.lulu.bean.GameBean;
import com.miverix.lulu.ui.adapters.GameSelectAdapter;

/**
 * A game tapped in SociatyGameEditActivity's strip of picks is unpicked.
 */
class SexClickListener implements AdapterView.OnItemClickListener {

    private final SociatyGameEditActivity activity;

    SexClickListener(SociatyGameEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GameBean game = ((GameSelectAdapter) parent.getAdapter()).getItem(position);
        // The flag takes onSelecteStateChange's return value rather than plain false, so the
        // screen decides the final state.
        game.setSelected(activity.onSelecteStateChange(false, game));
        // Both adapters are refreshed so that the main list's check marks and the strip show the
        // change.
        activity.getAdapter().notifyDataSetChanged();
        ((GameSelectAdapter) parent.getAdapter()).notifyDataSetChanged();
    }
}
