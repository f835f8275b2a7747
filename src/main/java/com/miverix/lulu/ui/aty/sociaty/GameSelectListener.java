package com.miverix.lulu.ui.aty.sociaty;

import android.view.View;

import com.miverix.lulu.bean.GameBean;
import com.miverix.lulu.ui.adapters.ItemClickPackage;

/**
 * A tap on a game of SearchGameActivity's list flips its selection; the screen may refuse it
 * (ten at most).
 */
class GameSelectListener implements ItemClickPackage.ItemClickListener {

    private final SearchGameActivity activity;

    GameSelectListener(SearchGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        GameBean game = activity.getAdapter().getData().get(position);
        game.setSelected(activity.onSelecteStateChange(!game.isSelected(), game));
        activity.getAdapter().notifyItemChanged(position);
    }
}
