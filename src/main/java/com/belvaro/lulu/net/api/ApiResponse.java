package com.belvaro.lulu.net.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A reply of the old API server: a JSON object {errorCode (0 for success), errorMessge, data}; a
 * list reply names the address of its next page under "next_page" (absent or empty on the last
 * page).
 */
public class ApiResponse {

    private final JSONObject json;
    private final String body;

    public ApiResponse(String body) {
        this.json = JSON.parseObject(body);
        this.body = body;
    }

    /** The reply as the server sent it. */
    public String getBody() {
        return body;
    }

    public String getNextPage() {
        return json.getString("next_page");
    }

    public boolean isSuccess() {
        return json.getIntValue("errorCode") == 0;
    }

    public String getMessage() {
        return json.getString("errorMessge");
    }

    /** The value (an object, a number, a text) the reply's data holds; null where it holds none. */
    public <T> T getData(Class<T> type) {
        return json.getObject("data", type);
    }

    /** The list the reply's data holds; empty where it holds none. */
    public <T> List<T> getList(Class<T> type) {
        return toList(json.getJSONArray("data"), type);
    }

    /**
     * The list a batch reply holds for one of its calls, under the call's method name; a single
     * call's reply holds it as its data.
     */
    public <T> List<T> getList(Class<T> type, String method) {
        if (json.get("data") instanceof JSONArray) {
            return getList(type);
        }
        JSONObject data = json.getJSONObject("data");
        Object value = data == null ? null : data.get(method);
        // A call's own reply ({errorCode, data, ...}) holds the list as its data.
        value = value instanceof JSONObject ? ((JSONObject) value).get("data") : value;
        return toList(value instanceof JSONArray ? (JSONArray) value : null, type);
    }

    private static <T> List<T> toList(JSONArray array, Class<T> type) {
        return array == null ? new ArrayList<T>() : JSON.parseArray(array.toJSONString(), type);
    }

    // ---- bfrg: version B's ui.frg fragments ----

    /**
     * The value a batch reply holds for one of its calls, under the call's method name; a single
     * call's reply holds it as its data.
     */
    public <T> T getData(Class<T> type, String method) {
        Object data = json.get("data");
        if (data instanceof JSONObject && ((JSONObject) data).containsKey(method)) {
            Object value = ((JSONObject) data).get(method);
            // A call's own reply ({errorCode, data, ...}) holds the value as its data.
            if (value instanceof JSONObject && ((JSONObject) value).containsKey("errorCode")) {
                return ((JSONObject) value).getObject("data", type);
            }
            return ((JSONObject) data).getObject(method, type);
        }
        return getData(type);
    }

    /** The address of the next page (as getNextPage). */
    public String getNextCursor() {
        return getNextPage();
    }

    /**
     * A batch reply's own replies, one per call under its method name ({errorCode, errorMessge,
     * data, next_page} each); null where the reply holds none.
     */
    public java.util.Map<String, Object> getResults() {
        Object data = json.get("data");
        if (!(data instanceof JSONObject)) {
            return null;
        }
        java.util.Map<String, Object> results = new java.util.LinkedHashMap<String, Object>();
        for (java.util.Map.Entry<String, Object> entry : ((JSONObject) data).entrySet()) {
            if (entry.getValue() instanceof JSONObject && ((JSONObject) entry.getValue()).containsKey("errorCode")) {
                results.put(entry.getKey(), new ApiResponse(((JSONObject) entry.getValue()).toJSONString()));
            }
        }
        return results.isEmpty() ? null : results;
    }
}
