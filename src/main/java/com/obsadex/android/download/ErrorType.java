/*
 * Holds the error message text that is passed to DownloadListener.onError.
 */
package com.obsadex.android.download;

/**
 * 下载错误类型
 *
 */
public class ErrorType {

    String mMessage;

    public ErrorType(String message) {
        this.mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

}
