package com.obsadex.android.artemis.frame.exception;

/**
 * The server could not be reached; the page's callback gets a connection error.
 */
public class ConnectionException extends ArtemisException {

    private final int mStatusCode;

    public ConnectionException(String detailMessage, int statusCode) {
        super(detailMessage);
        mStatusCode = statusCode;
    }

    public int getStatusCode() {
        return mStatusCode;
    }
}
