/*
 * Downloads the file of a chat message into ShowNormalFileActivity.file with a blocking OkHttp
 * call, adding each header given. While bytes arrive it updates the screen's progress bar. On the
 * UI thread it then opens the file with ACTION_VIEW, or shows the error, and finishes the screen
 * in both cases.
 */
package com.miverix.lulu.ui.aty.contact;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.easemob.chat.FileMessageBody;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Fetches the file of ShowNormalFileActivity's chat message (with the headers its download
 * needs) into the screen's file, shows the progress, then opens the file; the screen closes either
 * way.
 */
class DownloadTask implements Runnable {

    private final ShowNormalFileActivity activity;
    private final FileMessageBody body;
    private final Map<String, String> headers;

    DownloadTask(ShowNormalFileActivity activity, FileMessageBody body, Map<String, String> headers) {
        this.activity = activity;
        this.body = body;
        this.headers = headers;
    }

    @Override
    public void run() {
        try {
            // Every entry of headers becomes a request header, so headers must not be null.
            Request.Builder request = new Request.Builder().url(body.getRemoteUrl());
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            Response response = new OkHttpClient().newCall(request.build()).execute();
            // A status outside 200–299 closes the body and is turned into an IOException, so it
            // takes the same path as a network error.
            if (!response.isSuccessful()) {
                response.body().close();
                throw new IOException("HTTP " + response.code());
            }
            // OkHttp gives -1 when the length is unknown. The guard at the progress update then
            // leaves the bar untouched.
            long total = response.body().contentLength();
            InputStream in = response.body().byteStream();
            OutputStream out;
            // If the output file cannot be opened, the response stream is closed before the
            // exception moves on.
            try {
                out = new FileOutputStream(activity.file);
            } catch (IOException e) {
                in.close();
                throw e;
            }
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        // The multiplication comes before the division and is done in long. For
                        // example, 4096 bytes of 16384 gives 409600 / 16384 = 25 percent without
                        // being cut to 0.
                        activity.progressBar.setProgress((int) (done * 100 / total));
                    }
                }
            } finally {
                // The finally block closes both streams even when a read or write fails partway.
                out.close();
                in.close();
            }
            // startActivity and finish run on the UI thread because run() itself is not on it.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromFile(activity.file)));
                    activity.finish();
                }
            });
        } catch (final IOException e) {
            // Removes whatever part of the file was written, so no partial file is left behind.
            activity.file.delete();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "文件下载失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            });
        }
    }
}
