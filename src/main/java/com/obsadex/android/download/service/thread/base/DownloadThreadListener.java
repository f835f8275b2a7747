/*
 * Callbacks receiving the task a thread works on; the shown threads invoke them from inside the
 * download thread's run.
 */
package com.obsadex.android.download.service.thread.base;

import com.obsadex.android.download.data.model.DownloadTask;

public interface DownloadThreadListener {

	public void onStart(DownloadTask task);

	public void onPause(DownloadTask task);

	public void onPauseForNetwork(DownloadTask task);

	public void onCompleted(DownloadTask task);

	public void onError(DownloadTask task, Throwable e);

	public void onProgress(DownloadTask task, int progress);

	public void onSpeed(DownloadTask task, long speed);

	public void onPrepared(DownloadTask task);

}
