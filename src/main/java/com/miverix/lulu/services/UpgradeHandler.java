package com.miverix.lulu.services;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;

/**
 * When the download is done, opens the downloaded package with the system installer; either
 * way the service then stops.
 */
class UpgradeHandler extends Handler {

    private final UpgradeService service;

    UpgradeHandler(UpgradeService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == DownloadTask.DOWNLOADED) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(Uri.fromFile(new File(service.apkPath + service.apkName)),
                    "application/vnd.android.package-archive");
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.startActivity(install);
        }
        service.stopSelf();
    }
}
