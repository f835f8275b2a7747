/*
 * Toggles the follow state of the game in a tapped CanFocusActivity row. The adapter finds the
 * game at that position and says whether it is followed, and the activity sends the matching
 * request.
 */
package com.miverix.lulu.ui.aty.mutual;

import android.view.View;

import com.miverix.lulu.bean.Game;
import com.miverix.lulu.ui.adapters.GameAdapter3;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;

/**
 * A row's follow button in CanFocusActivity: a followed game is unfollowed, any other followed.
 */
class GameItemCallback implements ItemClickListener {

    private final CanFocusActivity activity;

    GameItemCallback(CanFocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The cast holds only while the activity's adapter is a GameAdapter3.
        GameAdapter3 adapter = (GameAdapter3) activity.adapter;
        Game game = adapter.getItem(position);
        if (adapter.isFollowed(game)) {
            activity.unfollowGame(game);
        } else {
            activity.followGame(game);
        }
    }
}
