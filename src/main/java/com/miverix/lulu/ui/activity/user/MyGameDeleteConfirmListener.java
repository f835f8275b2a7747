package com.miverix.lulu.ui.activity.user;

import android.view.View;

/**
 * The delete dialog's confirm button: the chosen game is deleted from the member's games.
 */
class MyGameDeleteConfirmListener implements View.OnClickListener {

    private final MyGameActivity activity;

    MyGameDeleteConfirmListener(MyGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteGame();
    }
}
