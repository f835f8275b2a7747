/*
 * Download error with a fixed Chinese message saying that non-Wi-Fi networks cannot download.
 */
package com.obsadex.android.download.exception;

public class NetworkStateException extends DownloadException {

    public NetworkStateException() {
        super("非WIFI网络不支持下载，请检查网络配置");
    }
}
