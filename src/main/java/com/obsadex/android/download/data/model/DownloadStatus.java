/*
 * Lifecycle states of a download task, with toString giving each constant a Chinese display label
 * in place of its name.
 */
package com.obsadex.android.download.data.model;

public enum DownloadStatus {
    STATUS_WAITING,
    STATUS_PREPARING,
    STATUS_DOWNLOADING,
    STATUS_PAUSE,
    STATUS_PAUSE_FOR_NETWORK_CHANGE,
    STATUS_PAUSE_FOR_NETWORK,
    STATUS_ERROR,
    STATUS_COMPLETED,
    STATUS_UNDEFINED;

    @Override
    public String toString() {
        // The constant name is only a fallback, since each constant has its own branch below.
        String result = super.toString();
        if (this == STATUS_WAITING) {
            result = "等待";
        } else if (this == STATUS_PREPARING) {
            result = "准备中";
        } else if (this == STATUS_DOWNLOADING) {
            result = "下载中";
        } else if (this == STATUS_PAUSE) {
            result = "暂停";
        } else if (this == STATUS_PAUSE_FOR_NETWORK_CHANGE) {
            result = "暂停";
        } else if (this == STATUS_PAUSE_FOR_NETWORK) {
            result = "暂停";
        } else if (this == STATUS_ERROR) {
            result = "失败";
        } else if (this == STATUS_COMPLETED) {
            result = "完成";
        } else if (this == STATUS_UNDEFINED) {
            result = "未知";
        }

        return result;
    }
}
