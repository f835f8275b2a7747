package com.miverix.lulu.vhttp;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;

/**
 * The old screens' client (BaseActivity's vhttp sends the requests); Callback hands a screen the
 * server's reply as it came, and drops a failed request.
 */
public class HttpClient2 {

    public abstract static class Callback implements RequestCallback {

        public abstract void onSuccess(String content);

        @Override
        public void onSuccess(ApiResponse response) {
            onSuccess(response.getBody());
        }

        @Override
        public void onFailure(String message) {
        }
    }
}
