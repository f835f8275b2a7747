package com.prinetra.lib.net.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One call of the old "module.method" API: the host's url, the method name and its params.
 * A batch (see RequestBuilder) holds several methods, comma-joined, with each method's params
 * under its name.
 */
public class ApiRequest {

    public String url;
    public String method;
    public Map<String, Object> params = new LinkedHashMap<String, Object>();

    public ApiRequest() {
    }

    public ApiRequest(String url, String method) {
        this.url = url;
        this.method = method;
        params.put("method", method);
    }

    /** Adds one param; the API classes build their requests with it. */
    public ApiRequest put(String key, Object value) {
        params.put(key, value);
        return this;
    }
}
