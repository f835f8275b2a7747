package com.miverix.lulu.http.handler;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply to a request whose data the screen reads as JSON: onStart when it is sent,
 * onDataHandleSuccess with the reply's data (the reply itself when its data is no object),
 * onFinish once it is answered either way.
 */
public abstract class SimpleJsonHandler implements ResponseListener {

    protected abstract void onDataHandleSuccess(JSONObject data, int statusCode);

    protected void onStart() {
    }

    protected void onFinish() {
    }

    @Override
    public void onStart(DbQuery dbQuery) {
        onStart();
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        try {
            JSONObject reply = new JSONObject(dbQuery.getJson());
            JSONObject data = reply.optJSONObject("data");
            onDataHandleSuccess(data != null ? data : reply, Integer.parseInt(dbQuery.getStatusCode()));
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            onFinish();
        }
    }

    @Override
    public void onError(int code, String message) {
        onFinish();
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onFinish();
    }
}
