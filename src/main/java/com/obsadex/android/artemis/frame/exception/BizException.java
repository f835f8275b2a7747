package com.obsadex.android.artemis.frame.exception;

/**
 * A failure the server or the action reports; its message reaches the page's error callback.
 */
public class BizException extends CustomRequestException {

    public BizException(String detailMessage) {
        super(detailMessage);
    }

    public BizException(Throwable throwable) {
        super(throwable.getMessage(), throwable);
    }
}
