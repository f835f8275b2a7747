/*
 * Handles download-finished broadcasts by looking up the download's row in DownloadManager and
 * acting on its status, but only for the id held in MyApplication.downloadId. A complete download
 * is handed to the system package installer; failures and some pauses show a toast and start
 * FinishActivity. For pauses and failures, FinishActivity starts only when ActivityStack reports
 * that the current activity is also the first one.
 */
package com.miverix.lulu.receiver;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.prinetra.lib.activity.ActivityStack;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.app.MyApplication;
import com.miverix.lulu.ui.activity.launch.FinishActivity;

/**
 * 处理APP更新包下载结束的广播，下载成功时调用系统安装程序。
 */
public class UpdateReceiver extends BroadcastReceiver {

    /**
     * Reassigned on every matching broadcast and read only after that assignment in the same call.
     */
    private DownloadManager manager = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        ActivityStack stack = ActivityStack.getInstance();

        // 从intent中获取下载ID
        long extra_download_id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

        // A broadcast with no id extra yields -1 and is skipped unless downloadId is also -1;
        // broadcasts for other downloads are ignored.
        if ((extra_download_id == MyApplication.downloadId)) {
            DownloadManager.Query query2 = new DownloadManager.Query();
            query2.setFilterById(extra_download_id);
            manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // The cursor is closed after the switch whether or not a row was found, including
            // after any break.
            Cursor c = manager.query(query2);

            // With no row, for example when the download entry no longer exists, nothing is done
            // except closing the cursor.
            if (c.moveToFirst()) {

                int columnIndex = c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS);
                switch (c.getInt(columnIndex)) {

                    case DownloadManager.STATUS_PAUSED:
                        ToastUtils.showToast(context, R.string.error_pause);
                        // The toast shows for every pause; only finishing depends on the reason
                        // below.
                        int reason = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));
                        // 等待mobile网络 或 等待WIFI网络时不结束
                        if (stack.currentActivity() == stack.firstActivity()
                                && reason != DownloadManager.PAUSED_QUEUED_FOR_WIFI
                                && reason != DownloadManager.PAUSED_WAITING_FOR_NETWORK) {
                            // Example: reason PAUSED_WAITING_FOR_NETWORK keeps the app running;
                            // any other reason while on the first activity starts FinishActivity.
                            FinishActivity.start(context);
                        }
                        break;
                    // Pending and running downloads need no action yet.
                    case DownloadManager.STATUS_PENDING:
                        break;
                    case DownloadManager.STATUS_RUNNING:
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        // 完成:
                        int status = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        // Example: 1,000 of 1,200 bytes downloaded gives an error toast and
                        // FinishActivity with no install attempt; the break still reaches the
                        // cursor close.
                        int totalsize = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        if(status != totalsize) {
                            ToastUtils.showToast(context, R.string.error_download);
                            FinishActivity.start(context);
                            break;
                        }
                        // 文件保存路径
                        String filePath = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

                        // 使用隐式意图，调用Android系统安装APK程序
                        Intent intent2 = new Intent();
                        intent2.setAction(Intent.ACTION_VIEW);
                        // Required because the activity is started from a receiver's context, not
                        // from an activity.
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri apkUri = Uri.parse(filePath);
                        // From API 24 a file URI passed to another app throws
                        // FileUriExposedException, so the content URI from DownloadManager is used
                        // instead, with a read grant for the installer.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            apkUri = manager.getUriForDownloadedFile(extra_download_id);
                            intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        intent2.setDataAndType(apkUri, "application/vnd.android.package-archive");
                        // FinishActivity starts only after the installer launches; if no installer
                        // is found, only the toast shows.
                        try {
                            context.startActivity(intent2);
                            FinishActivity.start(context);
                        } catch (ActivityNotFoundException e) {
                            ToastUtils.showToast(context,"安装程序失败");
                            e.printStackTrace();
                        }
                        break;
                    case DownloadManager.STATUS_FAILED:
                        ToastUtils.showToast(context, R.string.error_download);
                        // Unlike a pause, a failure ignores the reason and depends only on the
                        // activity stack.
                        if (stack.currentActivity() == stack.firstActivity()) {
                            FinishActivity.start(context);
                        }
                        break;
                }
            }
            c.close();
        }
    }

}
