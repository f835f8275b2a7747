package com.obsadex.android.download;

import com.obsadex.android.download.data.model.DownloadStatus;

/**
 * 下载任务过程的回调类，下载任务会回调如下方法，可对应任务事件和状态
 *
 */
public interface DownloadListener {
    /**
     * 任务被添加到本地数据库时调用。
     */
    public void onAdd(long taskId);

    /**
     * 任务开始时调用。
     */
    public void onStart(long taskId, int progress);


    /**
     * 任务准备下载。
     */
    public void onPrepared(long taskId);

    /**
     * 任务暂停时调用
     */
    public void onPause(long taskId, DownloadStatus pauseStatus);

    /**
     * 任务的进度更新时调用。
     */
    public void onProgress(long taskId, int progress);

    /**
     * 任务的下载速度更新时调用。
     */
    public void onSpeed(long taskId, long bytes);

    /**
     * 任务完成时调用。
     */
    public void onComplete(long taskId);

    /**
     * 任务下载错误时调用
     */
    public void onError(long taskId, ErrorType type);

    /**
     * 任务处在等待状态下调用。
     */
    public void onWait(long taskId);

    /**
     * 任务删除时调用。
     */
    public void onDeleted(long taskId);

}
