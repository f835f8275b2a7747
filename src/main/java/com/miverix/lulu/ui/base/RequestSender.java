package com.miverix.lulu.ui.base;

import android.content.Context;

import com.belvaro.lulu.net.api.ApiClient;
import com.belvaro.lulu.net.api.RequestCallback;

import java.util.Map;

/**
 * Sends a fragment's requests of the old API (BaseListFragment's request and requestExecutor,
 * BaseFragment's httpClient): a page by its address (load), a built call (execute, post).
 * messageRes is a string resource a loading dialog shows until the reply comes, 0 for none;
 * cacheKey names the reply for a cache that ApiClient does not keep.
 */
public class RequestSender {

    private final Context context;
    private final ApiClient client;

    public RequestSender(Context context) {
        this.context = context;
        this.client = ApiClient.getInstance(context);
    }

    public void load(String url, Map<String, String> params, int messageRes, RequestCallback callback) {
        client.request(context, url, params, messageRes, callback);
    }

    public void load(String url, Map<String, String> params, int messageRes, String cacheKey,
                     RequestCallback callback) {
        client.request(context, url, params, messageRes, callback);
    }

    public void load(Context context, String url, Map<String, String> params, int messageRes, String cacheKey,
                     RequestCallback callback) {
        client.request(context, url, params, messageRes, callback);
    }

    public void execute(String url, Map<String, String> params, int messageRes, RequestCallback callback) {
        client.request(context, url, params, messageRes, callback);
    }

    public void execute(Context context, String url, Map<String, String> params, int messageRes,
                        RequestCallback callback) {
        client.request(context, url, params, messageRes, callback);
    }

    public void post(Context context, String url, Map<String, String> params, int messageRes,
                     RequestCallback callback) {
        client.request(context, url, params, messageRes, callback);
    }
}
