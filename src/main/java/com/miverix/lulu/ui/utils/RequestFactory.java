package com.miverix.lulu.ui.utils;

/**
 * Makes a call of the old API ready to send: its address and parameters (RequestBuilder2.build).
 */
public class RequestFactory {

    public static ApiRequest create(ApiRequest request) {
        return RequestBuilder2.build(request);
    }
}
