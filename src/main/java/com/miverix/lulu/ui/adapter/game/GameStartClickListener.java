package com.miverix.lulu.ui.adapter.game;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.prinetra.lib.util.ToastUtils;

/**
 * Starts the installed app of a "my games" row. The rows name a game by its installed app's
 * label, so the app is looked up by that label.
 */
class GameStartClickListener implements View.OnClickListener {

    private final String gameName;

    GameStartClickListener(String gameName) {
        this.gameName = gameName;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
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
        ToastUtils.show(context, "没有安装此游戏");
    }
}
