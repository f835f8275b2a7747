/*
 * Parses the reply text once with fastjson and keeps the text, so it can be cached and handed on.
 * getSubQueries turns a batch reply's data object into one DbQuery per method name. The list and
 * object readers use dataFor to choose between a sub-query's data and the reply's own data. The
 * remaining readers are other names for the same reads.
 */
package com.prinetra.lib.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A parsed reply of the old API: {errorCode, errorMessge, data[, next_url, total]}. A batch reply
 * holds, in data, one such reply under each method name (the sub-queries).
 */
public class DbQuery {

    private final String json;
    private final JSONObject reply;

    public DbQuery(String json) {
        this.json = json;
        // Text that is not a JSON object makes fastjson throw here, which replyTo in AppUtils
        // catches as a RuntimeException.
        this.reply = JSON.parseObject(json);
    }

    private DbQuery(JSONObject reply) {
        // The text of a sub-query is written again from its parsed object, so its spacing and key
        // order can differ from the batch reply's text.
        this.json = reply.toJSONString();
        this.reply = reply;
    }

    public String getJson() {
        return json;
    }

    public String getStatusCode() {
        return reply.getString("errorCode");
    }

    public boolean isSuccess() {
        // getString turns a number into its text, so both 0 and "0" count as success; a missing
        // errorCode does not.
        return "0".equals(getStatusCode());
    }

    public String getErrorMessage() {
        return reply.getString("errorMessge");
    }

    public String getNextUrl() {
        return reply.getString("next_url");
    }

    public String getNextPageUrl() {
        return getNextUrl();
    }

    public String getPager() {
        return getNextUrl();
    }

    public int getTotal() {
        // getIntValue gives 0 when total is missing.
        return reply.getIntValue("total");
    }

    public Map<String, DbQuery> getSubQueries() {
        Object data = reply.get("data");
        // Data that is an array, a value or absent yields an empty map that can't be changed.
        if (!(data instanceof JSONObject)) {
            return Collections.emptyMap();
        }
        Map<String, DbQuery> subQueries = new LinkedHashMap<String, DbQuery>();
        for (Map.Entry<String, Object> entry : ((JSONObject) data).entrySet()) {
            // Only entries holding an errorCode count. Example: data {"user.info": {"errorCode":
            // "0", "data": {...}}, "count": 5} yields one sub-query, "user.info". The
            // LinkedHashMap keeps data's order, and each call builds the map anew.
            if (entry.getValue() instanceof JSONObject && ((JSONObject) entry.getValue()).containsKey("errorCode")) {
                subQueries.put(entry.getKey(), new DbQuery((JSONObject) entry.getValue()));
            }
        }
        return subQueries;
    }

    public Map<String, DbQuery> getResults() {
        return getSubQueries();
    }

    /** The data under key: a sub-query's data, or the data itself when the reply is no batch. */
    private Object dataFor(String key) {
        DbQuery sub = key == null ? null : getSubQueries().get(key);
        // A null key, or one that names no sub-query, reads the reply's own data. Example:
        // getList(Game.class, "game.list") reads that entry's data in a batch reply and data
        // itself in a plain reply.
        return sub != null ? sub.reply.get("data") : reply.get("data");
    }

    public <T> List<T> getList(Class<T> cls, String key) {
        Object data = dataFor(key);
        if (data instanceof JSONArray) {
            return ((JSONArray) data).toJavaList(cls);
        }
        // Data that is no array yields an empty list that can't be changed, never null.
        return Collections.emptyList();
    }

    public <T> List<T> getList(Class<T> cls) {
        return getList(cls, null);
    }

    public <T> List<T> getListForUrl(Class<T> cls, String url) {
        return getList(cls, url);
    }

    public <T> List<T> parseList(Class<T> cls, String key) {
        return getList(cls, key);
    }

    public <T> List<T> parseList(Class<T> cls) {
        return getList(cls, null);
    }

    public <T> T getObject(Class<T> cls, String key) {
        Object data = dataFor(key);
        // Data that is no JSON object yields null.
        return data instanceof JSONObject ? ((JSONObject) data).toJavaObject(cls) : null;
    }

    public <T> T parseObject(Class<T> cls) {
        return getObject(cls, null);
    }

    public <T> T parse(Class<T> cls, String key) {
        return getObject(cls, key);
    }
}
