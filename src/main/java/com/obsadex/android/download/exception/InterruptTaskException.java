/*
 * Download error that always carries the fixed message "interrupt".
 */
package com.obsadex.android.download.exception;

public class InterruptTaskException extends DownloadException {
    public InterruptTaskException() {
        super("interrupt");
    }
}
