package com.miverix.lulu.ui.adapters;

import android.widget.CompoundButton;

import com.miverix.lulu.bean.GameBean;

/**
 * Keeps a guild game's selected flag in step with its row's check box, as the adapter's listener
 * allows.
 */
class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final SociatyGameEditAdapter adapter;
    private final GameBean game;

    CheckChangeListener(SociatyGameEditAdapter adapter, GameBean game) {
        this.adapter = adapter;
        this.game = game;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The adapter's listener may refuse the change; the box then shows the state it answers.
        boolean selected = adapter.selectListener == null ? isChecked
                : adapter.selectListener.onSelecteStateChange(isChecked, game);
        game.setSelected(selected);
        if (selected != isChecked) {
            buttonView.setChecked(selected);
        }
    }
}
