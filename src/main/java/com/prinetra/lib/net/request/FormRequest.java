package com.prinetra.lib.net.request;

import com.obsadex.android.artemis.frame.action.Action;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Map;

/**
 * Posts its params as a form to the API host and gives the reply's text; run by a page's
 * sendAction off the main thread.
 */
public class FormRequest implements Action<String> {

    private final RequestParams params;

    public FormRequest(RequestParams params) {
        this.params = params;
    }

    @Override
    public String execute() throws Exception {
        FormEncodingBuilder form = new FormEncodingBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        Request request = new Request.Builder().url(ServerConfig.apiHost).post(form.build()).build();
        Response response = new OkHttpClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code());
        }
        return response.body().string();
    }
}
