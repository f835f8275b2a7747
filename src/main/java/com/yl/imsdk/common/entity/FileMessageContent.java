/*
 * Base for file-based message contents, holding name, local path, secret and size plus a download
 * callback and a downloaded flag.
 */
package com.yl.imsdk.common.entity;

import com.yl.imsdk.client.listener.ICallBack;

abstract public class FileMessageContent extends MessageContent {
    /**
     * transient keeps the callback and the flag out of Java serialization, so both return to null
     * and false after deserialization.
     */
    public transient ICallBack downloadCallback = null;
    public transient boolean downloaded = false;
    protected String fileName = "File";
    protected String localUrl = null;
    protected String secret = null;
    protected long fileSize = 0;

    /**
     * If downloaded is already true, callBack gets progress 100 and then localUrl right away and
     * is not stored; otherwise it replaces any earlier callback.
     */
    public void setDownloadCallback(ICallBack callBack) {
        if (downloaded) {
            callBack.onProgress(100,null);
            callBack.onSuccess(localUrl);
        } else {
            this.downloadCallback = callBack;
        }
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getSecret() {
        return secret;
    }
}
