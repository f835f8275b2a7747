/*
 * Download error whose message is always the shared file-size error constant.
 */
package com.obsadex.android.download.exception;

import com.obsadex.android.download.base.Constants;

public class FileSizeInvalidException extends DownloadException {
    public FileSizeInvalidException() {
        super(Constants.EXCEPTION_FILE_SIZE_ERROR);
    }
}
