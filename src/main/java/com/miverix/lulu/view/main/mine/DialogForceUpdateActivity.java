/*
 * Blocking screen for a forced update download. It starts the download through UpdateUtils.update
 * and, when a download id comes back, polls DownloadManager every 200 ms on an AsyncTask
 * background thread. Each poll publishes a percentage to the progress bar. Polling ends on
 * success, which closes the screen, or when the download's row disappears. It also ends on
 * failure, or on a pause that UpdateUtils.getTaskAdded reports as -1; both show a toast and quit
 * the app. Back presses and outside touches are ignored, so the user cannot leave while it polls.
 */
package com.miverix.lulu.view.main.mine;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.miverix.lulu.R;
import com.miverix.lulu.tools.ToastUtils;
import com.miverix.lulu.tools.UpdateUtils;
import com.miverix.lulu.view.start.FinishActivity;

import java.math.BigInteger;

public class DialogForceUpdateActivity extends Activity{
        private DownloadManager mDownloadManager;
        private ProgressBar progressBar;
        private int newVersion = -1;
        private String apkUrl = "";

    /**
     * Written only by the polling loop on its background thread.
     */
    int currentByte = 0;
    int maxByte = 0;
    int downStatu = 0;

    /**
     * Its id filter is set once in onCreate, before polling starts.
     */
    private DownloadManager.Query query = new DownloadManager.Query();//创建一个查询对象
    /**
     * Stays -1 when no download was started; then no polling happens and nothing in this class
     * closes the screen.
     */
    private long reference = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_force_update);

        mDownloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        newVersion = getIntent().getIntExtra("newVersion", -1);
        apkUrl = getIntent().getStringExtra("apkUrl");
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        setFinishOnTouchOutside(false);
        reference = UpdateUtils.update(this, apkUrl, newVersion, -1);
        if (-1 != reference) {
            query.setFilterById(reference);
            updateProgressBar();
        }
    }

    private void updateProgressBar() {
        new AsyncTask<Void, Integer, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                boolean exit = false;
                while (!exit) {
                    // Each pass runs a fresh query, and the cursor is closed on both branches.
                    Cursor downLoadCursor = mDownloadManager.query(query);
                    if (downLoadCursor != null &&
                            downLoadCursor.moveToFirst()) {
                        currentByte = downLoadCursor.getInt(downLoadCursor.getColumnIndexOrThrow(
                                DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        maxByte = downLoadCursor.getInt(downLoadCursor.getColumnIndexOrThrow(
                                DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        downStatu = downLoadCursor.getInt(downLoadCursor.getColumnIndexOrThrow(
                                DownloadManager.COLUMN_STATUS));
                        downLoadCursor.close();

                        // When the total size is unknown (0 or less) but bytes have arrived, the
                        // current count is used as the total, so 5000 bytes with a total of -1
                        // shows 100.
                        if (maxByte <= 0 && currentByte != 0) {
                            maxByte = currentByte;
                        }
                        // BigInteger keeps current*100 from overflowing int: 30,000,000 * 100
                        // exceeds Integer.MAX_VALUE. For example, 12,345,678 * 100 / 49,382,712
                        // gives 25.
                        BigInteger bigCurrentByte = new BigInteger("" + currentByte);
                        BigInteger bigMaxByte = new BigInteger("" + maxByte);
                        BigInteger m1 = bigCurrentByte.multiply(new BigInteger("100"));
                        // A zero total with nothing downloaded gives 0 instead of throwing
                        // ArithmeticException.
                        BigInteger m2 = bigMaxByte.signum() == 0 ? BigInteger.ZERO : m1.divide(bigMaxByte);
                        final int percent = m2.intValue();

                        publishProgress(percent);

                        // Pending and running statuses match no case, so the loop just polls
                        // again.
                        switch (downStatu) {
                            case DownloadManager.STATUS_FAILED:
                                mDownloadManager.remove(reference);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(DialogForceUpdateActivity.this,
                                                R.string.error_download);
                                    }
                                });
                                FinishActivity.exitApp(DialogForceUpdateActivity.this);
                                exit = true;
                                break;
                            // A pause ends polling only when getTaskAdded returns -1 for this URL;
                            // otherwise the loop keeps waiting.
                            case DownloadManager.STATUS_PAUSED: {
                                int taskId = UpdateUtils.getTaskAdded(DialogForceUpdateActivity
                                        .this, apkUrl);
                                if (taskId == -1) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.show(DialogForceUpdateActivity.this,
                                                    R.string.error_download);
                                        }
                                    });
                                    FinishActivity.exitApp(DialogForceUpdateActivity.this);
                                    exit = true;
                                }
                                break;
                            }
                            // Success only closes this screen; no further action is taken here.
                            case DownloadManager.STATUS_SUCCESSFUL:
                                finish();
                                exit = true;
                                break;
                        }
                    } else {
                        // No row for the id, for example after it was removed, closes the screen.
                        if (downLoadCursor != null) downLoadCursor.close();
                        finish();
                        exit = true;
                    }
                    // The sleep still runs once after exit is set, adding 200 ms before the task
                    // returns.
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
            @Override
            protected void onProgressUpdate(Integer... values) {
                // Runs on the UI thread, the only place the bar is touched.
                progressBar.setProgress(values[0]);
                super.onProgressUpdate(values[0]);
            }
        }.execute();
    }

    @Override
    public void onBackPressed() {
    }
}
