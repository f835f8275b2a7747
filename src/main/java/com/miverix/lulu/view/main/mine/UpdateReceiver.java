/*
 * Handles DownloadManager broadcasts, acting only on the download whose id equals
 * DragonApp.reference. It reads that download's status. A failure shows a toast and quits when
 * UpdateSp's new and low versions are equal. A pause does the same unless it is waiting for Wi-Fi
 * or a network. On success it checks the byte counts, opens the file with the package installer,
 * and quits the app.
 */
package com.miverix.lulu.view.main.mine;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.miverix.lulu.DragonApp;
import com.miverix.lulu.R;
import com.miverix.lulu.data.sp.UpdateSp;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.view.start.FinishActivity;

public class UpdateReceiver extends BroadcastReceiver {
    private DownloadManager downloadManager = null;
    @Override
    public void onReceive(Context context, Intent intent) {
        UpdateSp sp = UpdateSp.getInstance();
        // Falls back to -1 when the extra is missing, which then matches only if
        // DragonApp.reference is also -1.
        long taskId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (taskId == DragonApp.reference) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(taskId);
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor cursor = downloadManager.query(query);
            // No row for the id means no action, but the cursor is still closed below.
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                switch (status) {
                    case DownloadManager.STATUS_FAILED:
                        ToastUtils.show(context, R.string.error_download);
                        // Quits only when the stored new and low versions are equal; otherwise the
                        // toast is the only effect.
                        if (sp.getNewVerison() == sp.getLowVersion()) {
                            FinishActivity.exitApp(context);
                        }
                        break;
                    case DownloadManager.STATUS_PAUSED:
                        ToastUtils.show(context, R.string.error_pause);
                        int columnReason = cursor.getColumnIndex(DownloadManager.COLUMN_REASON);
                        int reason = cursor.getInt(columnReason);
                        // Pauses that wait for Wi-Fi or a network can resume on their own, so they
                        // never quit the app.
                        if (sp.getNewVerison() == sp.getLowVersion() && reason != DownloadManager
                                .PAUSED_QUEUED_FOR_WIFI && reason != DownloadManager.PAUSED_WAITING_FOR_NETWORK) {
                            FinishActivity.exitApp(context);
                        }
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        int currentByte = cursor.getInt(cursor.getColumnIndexOrThrow
                                (DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        int maxByte = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        // Differing counts are treated as a broken download: toast, quit, and no
                        // install, regardless of the stored versions.
                        if (currentByte != maxByte) {
                            ToastUtils.show(context, R.string.error_download);
                            FinishActivity.exitApp(context);
                            break;
                        }

                        int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                        String apkFilePath = cursor.getString(columnIndex);
                        Intent intents = new Intent();
                        intents.setAction(Intent.ACTION_VIEW);
                        // NEW_TASK is required because the context of a receiver is not an
                        // activity.
                        intents.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intents.setDataAndType(Uri.parse(apkFilePath), "application/vnd.android.package-archive");
                        try {
                            context.startActivity(intents);
                            // The app quits only after the installer starts; if no activity
                            // handles the APK, only a toast appears and the app keeps running.
                            FinishActivity.exitApp(context);
                        } catch (ActivityNotFoundException e) {
                            ToastUtils.show(context, "安装程序失败");
                            e.printStackTrace();
                        }
                        break;
                }
            }

            cursor.close();
        }
    }
}
