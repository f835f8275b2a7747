package com.miverix.lulu.ui.base;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * When the system download manager finishes a download, opens the downloaded file with the app
 * that handles its type (the installer, for a game's package).
 */
class DownloadReceiver extends BroadcastReceiver {

    private final BaseActivity activity;

    DownloadReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri file = manager.getUriForDownloadedFile(id);
        if (file == null) {
            return;
        }
        Intent open = new Intent(Intent.ACTION_VIEW);
        open.setDataAndType(file, manager.getMimeTypeForDownloadedFile(id));
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(open);
    }
}
