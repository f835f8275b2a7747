/*
 * Gives every DownloadListener callback an empty body, so a subclass overrides only the events it
 * cares about. DownloadManager keeps listeners only through weak references, so the caller must
 * keep a reference to an instance, including an anonymous subclass, or it may stop receiving
 * events.
 */
package com.obsadex.android.download;

import com.obsadex.android.download.data.model.DownloadStatus;

/**
 * 简单的下载任务监听器，对DownloadListener里面的方法重新实现， 目的是只需了解哪一个任务状态时，便不用每个方法都去实现。
 *
 *
 */
public class SimpleDownloadListener implements DownloadListener {

    @Override
    public void onAdd(long taskId) {

    }

    @Override
    public void onStart(long taskId, int progress) {

    }

    @Override
    public void onPrepared(long taskId) {

    }

    @Override
    public void onPause(long taskId, DownloadStatus pauseStatus) {

    }

    @Override
    public void onProgress(long taskId, int progress) {

    }

    @Override
    public void onComplete(long taskId) {

    }

    @Override
    public void onError(long taskId, ErrorType type) {

    }

	@Override
	public void onWait(long taskId) {
		
	}

	@Override
	public void onSpeed(long taskId, long bytes) {
		
	}

    @Override
    public void onDeleted(long taskId) {

    }
}
