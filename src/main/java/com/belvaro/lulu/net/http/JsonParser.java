package com.belvaro.lulu.net.http;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * A JSON text read for its values; a text that is missing or holds no list gives no list.
 */
public class JsonParser {

    private final Object json;

    private JsonParser(Object json) {
        this.json = json;
    }

    public static JsonParser parse(String text) {
        return new JsonParser(JSON.parse(text));
    }

    public <T> List<T> getList(Class<T> type) {
        return json instanceof List ? JSON.parseArray(JSON.toJSONString(json), type) : null;
    }
}
