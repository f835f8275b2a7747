package com.miverix.lulu.ui.utils;

import java.util.Map;

/**
 * One request to the old API server: its address, its parameters, and the key the screens file
 * its reply (and its cached copy) under.
 */
public class ApiRequest {

    public String url;
    public Map<String, String> params;
    public String key;
}
