package com.obsadex.android.download.exception;

/**
 * A download failure; its message is what the task records as its error.
 */
public class DownloadException extends Exception {
    public DownloadException(String detailMessage) {
        super(detailMessage);
    }
}
