/*
 * Keeps the game and its list position for a confirm dialog, and on confirmation passes both to
 * the activity's removeGame.
 */
package com.miverix.lulu.ui.activity.Sociaty;

import com.miverix.lulu.http.model.GameBean;
import com.miverix.lulu.ui.widget.dialog.ConfirmDialog;

/**
 * The confirmed removal of one joined game.
 */
class DelGameListener implements ConfirmDialog.OnConfirmListener {

    private final SociatyGameDeleteActivity activity;
    private final GameBean game;
    /**
     * The position travels on so that the row can later be removed by its index.
     */
    private final int index;

    DelGameListener(SociatyGameDeleteActivity activity, GameBean game, int index) {
        this.activity = activity;
        this.game = game;
        this.index = index;
    }

    @Override
    public void onConfirm() {
        activity.removeGame(game, index);
    }
}
