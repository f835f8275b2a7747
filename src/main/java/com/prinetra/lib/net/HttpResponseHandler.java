package com.prinetra.lib.net;

import com.alibaba.fastjson.JSON;
import com.prinetra.im.db.entity.IMUser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback of a request whose reply the screen reads itself: onSuccess gets the reply's text,
 * onFinish follows every reply or failure. The helpers read the reply's data.
 */
public abstract class HttpResponseHandler {

    protected void onSuccess(String jsonData) {
    }

    public void onFinish() {
    }

    /** Hands a reply's text on: onSuccess, then onFinish. */
    public final void handleReply(String jsonData) {
        onSuccess(jsonData);
        onFinish();
    }

    /** The reply's data object, or null where the reply has none. */
    protected JSONObject getMetaDataFromResponse(String jsonData) {
        try {
            return new JSONObject(jsonData).optJSONObject("data");
        } catch (JSONException e) {
            return null;
        }
    }

    /** The logged-in user that a login reply's data holds, or null. */
    protected IMUser getIMUser(String jsonData) {
        JSONObject data = getMetaDataFromResponse(jsonData);
        return data == null ? null : JSON.parseObject(data.toString(), IMUser.class);
    }
}
