package com.miverix.lulu.utils;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

/**
 * A game row's download state: "打开" for a game among the installed app names, else "下载" with
 * the progress bar shown.
 */
public class DownloadViewHelper {

    public static void bindDownloadState(Context context, ProgressBar progressBar, TextView stateText,
                                         String gameName, String downloadUrl, List<String> installedNames) {
        boolean installed = installedNames != null && installedNames.contains(gameName);
        stateText.setText(installed ? "打开" : "下载");
        progressBar.setVisibility(installed ? View.GONE : View.VISIBLE);
    }
}
