/*
 * Opens the gift list for the game tapped in GiftFragment's list.
 */
package com.miverix.lulu.ui.frg;

import android.view.View;

import com.miverix.lulu.bean.Game;
import com.miverix.lulu.ui.adapters.GiftListAdapter;
import com.miverix.lulu.ui.adapters.ItemClickPackage.ItemClickListener;
import com.miverix.lulu.ui.aty.gift.GameGiftListActivity;

/**
 * A game tapped in GiftFragment's list: the game's gifts.
 */
class GiftItemClickListener implements ItemClickListener {

    private final GiftFragment fragment;

    GiftItemClickListener(GiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the GiftListAdapter's games, so the adapter must be that type.
        Game game = ((GiftListAdapter) fragment.adapter).getGame(position);
        // The screen takes the game id as a string, so a numeric id of 12 is passed as "12".
        GameGiftListActivity.start(fragment.activity, String.valueOf(game.getId()));
    }
}
