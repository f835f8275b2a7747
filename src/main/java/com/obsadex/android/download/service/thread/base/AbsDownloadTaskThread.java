/*
 * Adds a task and a listener to the base thread and turns each lifecycle step into a listener call
 * carrying the task. Every forward is skipped when the listener is null, and progress is also
 * dropped once the thread has been cancelled.
 */
package com.obsadex.android.download.service.thread.base;

import android.content.Context;
import android.util.Log;

import com.obsadex.android.download.data.model.DownloadTask;
import com.obsadex.android.download.exception.NetworkStateException;

public abstract class AbsDownloadTaskThread extends AbsDownloadThread {
	protected static final String TAG = AbsDownloadTaskThread.class.getSimpleName();

	protected DownloadThreadListener mListener;
	protected DownloadTask mDownloadTask;

	public AbsDownloadTaskThread(Context context, DownloadTask task, DownloadThreadListener listener) {
		super(context);
		mDownloadTask = task;
		mListener = listener;
	}

	public long getTaskId() {
		return mDownloadTask.getTaskId();
	}

	public DownloadTask getDownloadTask() {
		return mDownloadTask;
	}

	@Override
	public void onPrepare() {
		Log.d(TAG, mDownloadTask.getTaskId() + " onStart");
		if (mListener != null) {
			mListener.onStart(mDownloadTask);
		}
	}

	@Override
	public void onProgress(int progress) {
		// Resource threads report through the delegate into here, so this check silences them
		// after a cancel.
		if (mInterrupt) {
			return;
		}
		if (mListener != null) {
			Log.d(TAG, "onProgress :" + mDownloadTask.getTaskId()+"="+progress);
			mListener.onProgress(mDownloadTask, progress);
		}
	}

	@Override
	public void onSpeed(long speed) {
		if (mListener != null) {
			mListener.onSpeed(mDownloadTask, speed);
		}
	}

	@Override
	public void onComplete() {
		if (mListener != null) {
			mListener.onCompleted(mDownloadTask);
		}
	}

	@Override
	public void onError(Throwable exception) {
		if (mListener != null) {
			// A NetworkStateException, raised when the Wi-Fi-only setting meets another network,
			// is reported as a pause for network rather than an error.
			if (mError instanceof NetworkStateException) {
				mListener.onPauseForNetwork(mDownloadTask);
			} else {
				mListener.onError(mDownloadTask, mError);
			}
		}
	}
}
