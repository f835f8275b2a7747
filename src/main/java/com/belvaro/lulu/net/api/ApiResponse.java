package com.belvaro.lulu.net.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.miverix.lulu.app.MyApplication;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

    // ---- version B's ui.frg fragments ----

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

    /** A batch reply's calls, each an ApiResponse under its method name (as getResultMap); null for a single call. */
    public Map<String, Object> getResults() {
        return getResultMap();
    }

    // The replies of the calls a reply answers, keyed as the lottery and game screens look them up.

    /** The reply's status: its errorCode, 0 for success. */
    public int getStatus() {
        return json.getIntValue("errorCode");
    }

    /** The address of the list's next page (next_page); empty or null on the last page. */
    public String getNextUrl() {
        return getNextPage();
    }

    /**
     * The reply of each call this reply answers, each an ApiResponse: a batch's calls under their
     * method names (as getResultMap); a single call's reply under the address it was sent to,
     * MyApplication.apiUrl, where every call of the old API goes.
     */
    public Map<String, Object> getDataMap() {
        Map<String, Object> replies = getResultMap();
        if (replies == null) {
            replies = new LinkedHashMap<String, Object>();
            replies.put(MyApplication.apiUrl, this);
        }
        return replies;
    }

    /** getDataMap under the name the award history calls. */
    public Map<String, Object> getData() {
        return getDataMap();
    }

    /**
     * A batch reply's calls, each an ApiResponse under its method name ("module.method"): the
     * call's own reply where the batch holds one ({errorCode, errorMessge, data, next_page}), else
     * the call's data with the batch's status. Null where the reply answers a single call.
     */
    public Map<String, Object> getResultMap() {
        Object data = json.get("data");
        if (!(data instanceof JSONObject) || ((JSONObject) data).isEmpty()) {
            return null;
        }
        Map<String, Object> replies = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> entry : ((JSONObject) data).entrySet()) {
            if (entry.getKey().indexOf('.') < 0) {
                return null;
            }
            Object value = entry.getValue();
            JSONObject reply;
            if (value instanceof JSONObject && ((JSONObject) value).containsKey("errorCode")) {
                reply = (JSONObject) value;
            } else {
                reply = new JSONObject();
                reply.put("errorCode", json.get("errorCode"));
                reply.put("errorMessge", json.get("errorMessge"));
                reply.put("data", value);
            }
            replies.put(entry.getKey(), new ApiResponse(reply.toJSONString()));
        }
        return replies;
    }

    /** The data of the call filed under key (see getDataMap) as a type; null where there is none. */
    public <T> T getBean(Class<T> type, String key) {
        Object reply = getDataMap().get(key);
        return reply instanceof ApiResponse ? ((ApiResponse) reply).getData(type) : null;
    }
}
