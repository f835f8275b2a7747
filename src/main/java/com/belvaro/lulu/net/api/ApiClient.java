package com.belvaro.lulu.net.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belvaro.lulu.widget.dialog.LoadingDialog;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import ron.widget.http.HttpCallback;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Sends the old screens' API requests: the parameters as a form POST to the given address, the
 * reply handed to the callback as an ApiResponse on the main thread.
 */
public class ApiClient {

    private static ApiClient instance;

    private final OkHttpClient http = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Sent from a screen: with a message (a string resource, 0 for none), a loading dialog shows
     * it until the reply comes.
     */
    public void request(Context context, String url, Map<String, String> params, int messageRes,
                        final RequestCallback callback) {
        if (messageRes == 0 || !(context instanceof Activity)) {
            request(url, params, 0, callback);
            return;
        }
        requestWithDialog(context, url, params, messageRes, true, callback);
    }

    /** timeout is in seconds; 0 keeps the client's default. */
    public void request(String url, Map<String, String> params, int timeout, final RequestCallback callback) {
        FormEncodingBuilder form = new FormEncodingBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
        }
        OkHttpClient client = http;
        if (timeout > 0) {
            client = http.clone();
            client.setReadTimeout(timeout, TimeUnit.SECONDS);
        }
        client.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                fail(callback, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.body().close();
                    fail(callback, "HTTP " + response.code());
                    return;
                }
                final ApiResponse reply;
                try {
                    reply = new ApiResponse(response.body().string());
                } catch (RuntimeException e) {
                    fail(callback, "bad reply: " + e.getMessage());
                    return;
                } catch (IOException e) {
                    fail(callback, String.valueOf(e.getMessage()));
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(reply);
                    }
                });
            }
        });
    }

    /** The reply's text for a screen that reads it itself; a failed request only says so. */
    public void request(String url, Map<String, String> params, int timeout, final HttpCallback callback) {
        request(url, params, timeout, new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                callback.onSuccess(response.getBody());
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure();
            }
        });
    }

    /** As above; cacheKey names the reply for a cache that this client does not keep. */
    public void request(Context context, String url, Map<String, String> params, int messageRes, String cacheKey,
                        HttpCallback callback) {
        request(url, params, 0, callback);
    }

    private void fail(final RequestCallback callback, final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(message);
            }
        });
    }

    // A request behind a loading dialog that the screen keeps (to close it itself).
    /**
     * Shows a loading dialog with the message (a string resource), cancelable or not, sends the
     * request and dismisses the dialog when the reply comes; returns the dialog.
     */
    public LoadingDialog requestWithDialog(Context context, String url, Map<String, String> params, int messageRes,
                                           boolean cancelable, final RequestCallback callback) {
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(context.getString(messageRes));
        dialog.setCancelable(cancelable);
        dialog.show();
        request(url, params, 0, new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                dialog.dismiss();
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(String message) {
                dialog.dismiss();
                callback.onFailure(message);
            }
        });
        return dialog;
    }

    // The screens that read a reply as a JSON object through a loopj handler (its
    // onStart as the request goes, onFinish after the reply).
    /** As above (a loading dialog with the message, 0 for none); the reply is handed on as a JSONObject. */
    public void request(Context context, String url, Map<String, String> params, int messageRes,
                        JsonHttpResponseHandler handler) {
        handler.onStart();
        request(context, url, params, messageRes, toRequestCallback(handler));
    }

    /** messageRes names the waiting message, which needs a screen to show in: none here. */
    public void request(String url, Map<String, String> params, int messageRes, JsonHttpResponseHandler handler) {
        handler.onStart();
        request(url, params, 0, toRequestCallback(handler));
    }

    private static RequestCallback toRequestCallback(final JsonHttpResponseHandler handler) {
        return new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                try {
                    handler.onSuccess(200, new JSONObject(response.getBody()));
                } catch (JSONException e) {
                    handler.onFailure(200, e, (JSONObject) null);
                }
                handler.onFinish();
            }

            @Override
            public void onFailure(String message) {
                handler.onFailure(0, new IOException(message), (JSONObject) null);
                handler.onFinish();
            }
        };
    }

    /** As request(url, params, timeout, callback); cacheKey names the reply for a cache this client does not keep. */
    public void request(String url, Map<String, String> params, int timeout, String cacheKey, HttpCallback callback) {
        request(url, params, timeout, callback);
    }
}
