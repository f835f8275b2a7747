package com.miverix.lulu.ui.adapters;

import android.view.View;
import android.widget.TextView;

import com.miverix.lulu.bean.GameBean;

/**
 * When a guild game's link field loses focus, keeps what was typed there as the game's download
 * link.
 */
class FocusChangeListener implements View.OnFocusChangeListener {

    private final SociatyGameLinkEditAdapter adapter;
    private final GameBean game;

    FocusChangeListener(SociatyGameLinkEditAdapter adapter, GameBean game) {
        this.adapter = adapter;
        this.game = game;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            game.setGame_adown(((TextView) v).getText().toString().trim());
        }
    }
}
