/*
 * Gives resource threads a narrow handle on their task thread: progress, speed and interrupt
 * checks go straight to it, so a cancel of the task thread is seen by resource code that calls
 * checkInterrupt.
 */
package com.obsadex.android.download.service.thread.base;

import com.obsadex.android.download.data.model.DownloadTask;
import com.obsadex.android.download.exception.InterruptTaskException;

public class DownloadTaskThreadDelegate {

	AbsDownloadTaskThread mDownloadTaskThread;

	public DownloadTaskThreadDelegate(AbsDownloadTaskThread thread) {
		mDownloadTaskThread = thread;
	}

	public long getTaskId() {
		return mDownloadTaskThread.getTaskId();
	}

	public DownloadTask getDownloadTask() {
		return mDownloadTaskThread.getDownloadTask();
	}

	public void onProgress(int progress) {
		mDownloadTaskThread.onProgress(progress);
	}

	public void onSpeed(long speed) {
		mDownloadTaskThread.onSpeed(speed);
	}

	public void checkInterrupt() throws InterruptTaskException {
		mDownloadTaskThread.checkInterrupt();
	}

}
