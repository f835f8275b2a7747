/*
 * Download error that carries a caller-supplied message about a duplicated task.
 */
package com.obsadex.android.download.exception;

public class DuplicatedTaskException extends DownloadException {
    public DuplicatedTaskException(String detailMessage) {
        super(detailMessage);
    }
}
