package com.miverix.lulu.ui.base;

import android.content.DialogInterface;

/**
 * The yes of BaseActivity.deleteTheGameAlert: deletes the game from the member's guild.
 */
class DeleteGameListener implements DialogInterface.OnClickListener {

    private final BaseActivity activity;
    private final long gameId;

    DeleteGameListener(BaseActivity activity, long gameId) {
        this.activity = activity;
        this.gameId = gameId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteTheGame(gameId);
    }
}
