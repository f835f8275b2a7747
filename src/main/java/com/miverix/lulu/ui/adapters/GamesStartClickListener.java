package com.miverix.lulu.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

/**
 * Starts the installed game of one row of the "my games" list. The rows name a game by the label
 * of its installed app, so the app is looked up by that label.
 */
class GamesStartClickListener implements View.OnClickListener {

    private final MyGamesAdapter adapter;
    private final int position;

    GamesStartClickListener(MyGamesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        launch(v.getContext(), adapter.getGames().get(position).getGame_cname());
    }

    /** Opens the launcher screen of the app labelled gameName, or says the game is not installed. */
    private static void launch(Context context, String gameName) {
        PackageManager pm = context.getPackageManager();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if (String.valueOf(pm.getApplicationLabel(info)).equals(gameName)) {
                Intent intent = pm.getLaunchIntentForPackage(info.packageName);
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                }
            }
        }
        Toast.makeText(context, "没有安装此游戏", Toast.LENGTH_SHORT).show();
    }
}
