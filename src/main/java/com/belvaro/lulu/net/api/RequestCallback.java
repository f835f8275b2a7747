package com.belvaro.lulu.net.api;

/**
 * Told, on the main thread, how an API request ended: with the server's reply, or with the reason
 * it failed (no connection, an HTTP error, a reply that is not JSON).
 */
public interface RequestCallback {

    void onSuccess(ApiResponse response);

    void onFailure(String message);
}
