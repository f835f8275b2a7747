package com.miverix.lulu.ui.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.miverix.lulu.bean.GameBean;

/**
 * Opens a guild game's download link (the browser or a download app takes it).
 */
class GameDownloadClickListener implements View.OnClickListener {

    private final SociatyGameDownloadAdapter adapter;
    private final GameBean game;

    GameDownloadClickListener(SociatyGameDownloadAdapter adapter, GameBean game) {
        this.adapter = adapter;
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        String link = game.getGame_adown();
        if (link == null || link.trim().isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.trim()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            v.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no installed app can open this link
        }
    }
}
