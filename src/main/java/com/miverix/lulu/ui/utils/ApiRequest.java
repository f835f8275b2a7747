package com.miverix.lulu.ui.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * One call of the old "module.method" API: its method name and parameters; RequestBuilder2.build
 * gives it the server's address, and the key the screens file its reply (and its cached copy)
 * under.
 */
public class ApiRequest {

    public String url;
    public String method;
    public Map<String, String> params = new HashMap<String, String>();
    public String key;

    public ApiRequest() {
    }

    /** A call of method with the given parameters, as name, value, name, value, ... */
    public ApiRequest(String method, String... namesAndValues) {
        this.method = method;
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            params.put(namesAndValues[i], namesAndValues[i + 1]);
        }
    }
}
