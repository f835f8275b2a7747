/*
 * Base for work on one resource, called by the task thread: getFileSize while sizing, download to
 * fetch. Without an override, getFileSize reports -2, which leads the task to count-based
 * progress.
 */
package com.obsadex.android.download.service.thread.base;

import android.content.Context;

import com.obsadex.android.download.data.model.DownloadResource;

public abstract class AbsDownloadResourceThread {

	protected Context mContext;
	protected DownloadTaskThreadDelegate mDownloadTaskThreadDelegate;
	protected DownloadResource mDownloadResource;

	public AbsDownloadResourceThread(Context context, DownloadResource res, DownloadTaskThreadDelegate delegate) {
		mContext = context;
		mDownloadResource = res;
		mDownloadTaskThreadDelegate = delegate;
	}

	public long getFileSize() throws Exception {
		// unknown
		return -2L;
	}

	public abstract void download() throws Exception;
}
