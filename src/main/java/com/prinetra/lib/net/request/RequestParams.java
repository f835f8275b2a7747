package com.prinetra.lib.net.request;

import java.util.LinkedHashMap;

/**
 * The fields of a form request, in the order they were put.
 */
public class RequestParams extends LinkedHashMap<String, Object> {
}
