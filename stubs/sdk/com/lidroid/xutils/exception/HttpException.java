// Stand-in for xUtils 2.x (com.lidroid.xutils, not served by any registry): a failed
// HTTP call, with the HTTP status (0 when there was no answer).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    private final int exceptionCode;

    public HttpException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
