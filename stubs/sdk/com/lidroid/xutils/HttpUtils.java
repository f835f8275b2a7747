// Stand-in for xUtils 2.x (com.lidroid.xutils, not served by any registry): its file
// download over HttpURLConnection on a thread pool, resuming a partly written file with a Range
// request; the callback gets the progress and the outcome on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private ExecutorService pool = Executors.newFixedThreadPool(3);

    public HttpUtils configRequestThreadPoolSize(int size) {
        pool = Executors.newFixedThreadPool(size);
        return this;
    }

    /**
     * autoRename is ignored in this stub, so the file is always written at target, whereas xUtils
     * 2.x, given true, renames the download after the file name the server reports.
     */
    public HttpHandler<File> download(final String url, final String target, final boolean autoResume,
                                      boolean autoRename, final RequestCallBack<File> callback) {
        final HttpHandler<File> handler = new HttpHandler<File>();
        pool.execute(new Runnable() {
            @Override
            public void run() {
                load(url, new File(target), autoResume, handler, callback);
            }
        });
        return handler;
    }

    private void load(String url, File file, boolean autoResume, final HttpHandler<File> handler,
                     final RequestCallBack<File> callback) {
        if (handler.isCancelled()) {
            post(new Runnable() { public void run() { callback.onCancelled(); } });
            return;
        }
        handler.setState(HttpHandler.State.STARTED);
        post(new Runnable() { public void run() { callback.onStart(); } });
        HttpURLConnection connection = null;
        try {
            long start = autoResume && file.exists() ? file.length() : 0;
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (start > 0) {
                connection.setRequestProperty("Range", "bytes=" + start + "-");
            }
            final int code = connection.getResponseCode();
            if (code != 200 && code != 206) {
                fail(handler, callback, new HttpException(code, "HTTP " + code));
                return;
            }
            if (code == 200) {
                start = 0;
            }
            file.getParentFile().mkdirs();
            final long total = start + Math.max(0, connection.getContentLength());
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file, start > 0);
            try {
                byte[] buffer = new byte[8192];
                long current = start;
                int n;
                handler.setState(HttpHandler.State.LOADING);
                while ((n = in.read(buffer)) != -1) {
                    if (handler.isCancelled()) {
                        post(new Runnable() { public void run() { callback.onCancelled(); } });
                        return;
                    }
                    out.write(buffer, 0, n);
                    current += n;
                    final long done = current;
                    // This stub reports progress after every read of up to 8 KB, unlike xUtils
                    // 2.x, which limits onLoading calls to the callback's rate.
                    post(new Runnable() { public void run() { callback.onLoading(total, done, false); } });
                }
            } finally {
                out.close();
                in.close();
            }
            handler.setState(HttpHandler.State.SUCCESS);
            final ResponseInfo<File> info = new ResponseInfo<File>(file);
            post(new Runnable() { public void run() { callback.onSuccess(info); } });
        } catch (Exception e) {
            fail(handler, callback, new HttpException(0, e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void fail(HttpHandler<File> handler, final RequestCallBack<File> callback, final HttpException error) {
        handler.setState(HttpHandler.State.FAILURE);
        post(new Runnable() { public void run() { callback.onFailure(error, error.getMessage()); } });
    }

    private static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
