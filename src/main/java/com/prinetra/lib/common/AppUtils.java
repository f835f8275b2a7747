/*
 * Every request overload ends in requestWithTag, which calls onStart, may show a progress dialog
 * and hands a form to post. post picks the url and the method field and enqueues the call on one
 * shared OkHttpClient. replyTo turns OkHttp's answer, which arrives on a worker thread, into
 * listener calls, and deliver runs them on the main thread after closing the dialog. The cacheKey
 * overload wraps the listener so that the text of a successful reply is kept in a shared in-memory
 * map for the next call with that key. The HttpResponseHandler overload uses the same post but
 * passes on the raw text unparsed.
 */
package com.prinetra.lib.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.miverix.lulu.bean.AppVersion;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.HttpResponseHandler;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.net.request.ServerConfig;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends the old API's requests (form POST, OkHttp) and hands the parsed reply to a
 * ResponseListener on the main thread. A target that is no url is a method name, posted to the
 * host the caller names in place of a tag, else to ServerConfig.apiHost.
 */
public class AppUtils {

    /**
     * Made lazily by the synchronized getInstance; every caller shares its client, cache and
     * handler.
     */
    private static AppUtils instance;

    private final OkHttpClient client = new OkHttpClient();
    /**
     * Maps a cacheKey to the raw text of the last successful reply under it; it lives only in
     * memory, so a new process starts empty. Puts happen on the main thread, inside the delivered
     * onSuccess.
     */
    private final Map<String, String> cache = new HashMap<String, String>();
    /**
     * Bound to the main looper, so work posted from OkHttp's worker threads runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized AppUtils getInstance() {
        if (instance == null) {
            instance = new AppUtils();
        }
        return instance;
    }

    /** The same request tagged with the context. */
    public void request(Context context, String target, Map<String, ?> params, String loadingText,
                        ResponseListener listener) {
        // The context is both the host argument and the request tag; a Context is no String, so
        // post falls back to ServerConfig.apiHost.
        request(context, context, target, params, loadingText, listener);
    }

    public void request(Context context, Object tag, String target, Map<String, ?> params,
                        String loadingText, ResponseListener listener) {
        // tag is passed twice: as the host argument, where a String starting with "http" becomes
        // the host, and as the OkHttp request tag.
        requestWithTag(context, tag, target, params, loadingText, tag, listener);
    }

    /**
     * The same request whose successful reply is kept under cacheKey: a later request with that
     * key hands the kept reply to onCache before the new one arrives.
     */
    public void request(Context context, Object tag, String target, Map<String, ?> params,
                        String loadingText, final String cacheKey, final ResponseListener listener) {
        // Example: the first call with key "home" finds nothing and gets only the network reply;
        // once that succeeds, the next call with "home" gets onCache with the kept text at once,
        // then onStart, then the new reply.
        String kept = cache.get(cacheKey);
        if (kept != null) {
            listener.onCache(new DbQuery(kept));
        }
        requestWithTag(context, tag, target, params, loadingText, tag, new ResponseListener() {
            @Override
            public void onStart(DbQuery dbQuery) {
                listener.onStart(dbQuery);
            }

            @Override
            public void onSuccess(DbQuery dbQuery) {
                // Only successes are kept, so an error reply leaves the earlier kept text in
                // place.
                cache.put(cacheKey, dbQuery.getJson());
                listener.onSuccess(dbQuery);
            }

            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }

            @Override
            public void onError(int code, String message, DbQuery dbQuery) {
                listener.onError(code, message, dbQuery);
            }
        });
    }

    /** The request of the kept reply under key, as request(..., cacheKey, listener). */
    public void requestWithKey(Context context, Object tag, String target, Map<String, ?> params,
                               String loadingText, String key, ResponseListener listener) {
        request(context, tag, target, params, loadingText, key, listener);
    }

    /** The request of the kept reply under cacheKey, as request(..., cacheKey, listener). */
    public void requestCached(Context context, Object tag, String target, Map<String, ?> params,
                              String loadingText, String cacheKey, ResponseListener listener) {
        request(context, tag, target, params, loadingText, cacheKey, listener);
    }

    /** The same as requestCached. */
    public void requestWithCache(Context context, Object tag, String target, Map<String, ?> params,
                                 String loadingText, String cacheKey, ResponseListener listener) {
        request(context, tag, target, params, loadingText, cacheKey, listener);
    }

    /** The same request as request(context, tag, target, params, loadingText, listener). */
    public void execute(Context context, Object tag, String target, Map<String, ?> params,
                        String loadingText, ResponseListener listener) {
        request(context, tag, target, params, loadingText, listener);
    }

    /** The same request as request(context, tag, target, params, loadingText, listener). */
    public void sendRequest(Context context, Object tag, String target, Map<String, ?> params,
                            String loadingText, ResponseListener listener) {
        request(context, tag, target, params, loadingText, listener);
    }

    public void requestWithTag(Context context, Object queue, String target, Map<String, ?> params,
                               String loadingText, Object tag, final ResponseListener listener) {
        // onStart gets null on the caller's thread before anything is sent, and
        // ProgressDialog.show also runs on that thread.
        listener.onStart(null);
        post(queue, target, params, tag, replyTo(showLoading(context, loadingText), listener));
    }

    /** Sends the file at path to url (multipart, under "file"); the reply goes to the listener. */
    public void uploadFile(Context context, String url, String path, ResponseListener listener) {
        listener.onStart(null);
        File file = new File(path);
        RequestBody body = new MultipartBuilder().type(MultipartBuilder.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        client.newCall(new Request.Builder().url(url).post(body).build())
                .enqueue(replyTo(showLoading(context, ""), listener));
    }

    /** The reply of a call: onSuccess with it, or onError with its error code (-1: no reply). */
    private Callback replyTo(final ProgressDialog loading, final ResponseListener listener) {
        // Both branches run on OkHttp's thread and hand their work to deliver, so listeners are
        // called only on the main thread.
        return new Callback() {
            @Override
            public void onFailure(Request request, final IOException e) {
                deliver(loading, new Runnable() {
                    @Override
                    public void run() {
                        // A connection failure gives code -1 and the exception's message.
                        listener.onError(-1, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read here, on the worker thread, because reading it does I/O; the
                // main thread gets only the finished string.
                final String body = response.body().string();
                deliver(loading, new Runnable() {
                    @Override
                    public void run() {
                        DbQuery query;
                        // Text that fastjson can't parse ends in onError(-1, message) instead of
                        // an exception on the main thread.
                        try {
                            query = new DbQuery(body);
                        } catch (RuntimeException e) {
                            listener.onError(-1, e.getMessage());
                            return;
                        }
                        if (query.isSuccess()) {
                            listener.onSuccess(query);
                        } else {
                            // Example: errorCode "1002" gives onError(1002, errorMessge, query); a
                            // reply with no errorCode gives -1.
                            String code = query.getStatusCode();
                            listener.onError(code == null ? -1 : Integer.parseInt(code), query.getErrorMessage(), query);
                        }
                    }
                });
            }
        };
    }

    private ProgressDialog showLoading(Context context, String loadingText) {
        // A dialog appears only for non-empty text and an Activity context; an application context
        // or empty text gives null, which deliver skips.
        return loadingText != null && loadingText.length() > 0 && context instanceof Activity
                ? ProgressDialog.show(context, null, loadingText) : null;
    }

    /** The params as a URL query (key=value&...), each value as a request sends it. */
    public String buildQuery(Map<String, ?> params) {
        // params must not be null. Keys and values are percent-encoded in the map's order, Map
        // values as JSON and the rest through String.valueOf, so a null value becomes "null".
        // Example: {a: 1, b: {c: 2}} gives a=1&b=%7B%22c%22%3A2%7D.
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(Uri.encode(entry.getKey())).append('=')
                    .append(Uri.encode(value instanceof Map ? JSON.toJSONString(value) : String.valueOf(value)));
        }
        return query.toString();
    }

    /**
     * Tells that a newer version is out; a forced update can't be dismissed, so the old screens
     * stop there.
     */
    public void showMsgDialog(Context context, Object tag, AppVersion version, boolean force,
                              DialogInterface.OnClickListener listener) {
        // force turns off cancelling, so neither back nor a touch outside closes the dialog; the
        // button still runs the listener and closes it.
        new AlertDialog.Builder(context).setMessage("发现新版本，请更新")
                .setCancelable(!force).setPositiveButton("确定", listener).show();
    }

    private void post(Object queue, String target, Map<String, ?> params, Object tag, Callback callback) {
        FormEncodingBuilder form = new FormEncodingBuilder();
        String url = target;
        // Example: target "user.login" with an Activity as queue posts to ServerConfig.apiHost
        // with method=user.login added to the params. A target starting with "http" is the url
        // itself and adds no method field; a null target posts to the host without one.
        if (target == null || !target.startsWith("http")) {
            url = queue instanceof String && ((String) queue).startsWith("http") ? (String) queue : ServerConfig.apiHost;
            // A method already in params wins over the target, so the form never carries two
            // method fields.
            if (target != null && (params == null || !params.containsKey("method"))) {
                form.add("method", target);
            }
        }
        // Null params send only the method field, if any. Values are written as in buildQuery, but
        // unencoded, since the form builder encodes them.
        for (Map.Entry<String, ?> entry : params == null ? Collections.<String, Object>emptyMap().entrySet() : params.entrySet()) {
            Object value = entry.getValue();
            form.add(entry.getKey(), value instanceof Map ? JSON.toJSONString(value) : String.valueOf(value));
        }
        Request request = new Request.Builder().url(url).tag(tag).post(form.build()).build();
        client.newCall(request).enqueue(callback);
    }

    /** The same request for a screen that reads the reply's text itself. */
    public void request(Context context, Object tag, String target, Map<String, ?> params,
                        String loadingText, final HttpResponseHandler handler) {
        // There is no onStart and no status check here: any reply text, error replies included,
        // goes to handleReply, and only a failed connection goes to handleFailure.
        final ProgressDialog loading = showLoading(context, loadingText);
        post(tag, target, params, tag, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                deliver(loading, new Runnable() {
                    @Override
                    public void run() {
                        handler.handleFailure();
                    }
                });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String body = response.body().string();
                deliver(loading, new Runnable() {
                    @Override
                    public void run() {
                        handler.handleReply(body);
                    }
                });
            }
        });
    }

    /**
     * Runs on the main thread: the dialog is closed first if it still shows, so the listener never
     * sees it open; a dialog the user already closed is left alone.
     */
    private void deliver(final ProgressDialog loading, final Runnable step) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
                step.run();
            }
        });
    }
}
