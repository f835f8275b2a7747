/*
 * Maps each kind of work to its concrete thread class: a task becomes a DownloadTaskThread, a
 * resource download a DownloadFileThread, and a deletion a DeleteFileThread. Subclassing it and
 * installing the subclass through DownloadThreadConfig changes which classes are built without
 * touching callers.
 */
package com.obsadex.android.download.service.thread;

import android.content.Context;

import com.obsadex.android.download.data.model.DownloadResource;
import com.obsadex.android.download.data.model.DownloadTask;
import com.obsadex.android.download.service.thread.base.AbsDeleteResourceThread;
import com.obsadex.android.download.service.thread.base.AbsDownloadResourceThread;
import com.obsadex.android.download.service.thread.base.AbsDownloadTaskThread;
import com.obsadex.android.download.service.thread.base.DownloadTaskThreadDelegate;
import com.obsadex.android.download.service.thread.base.DownloadThreadListener;

public class DownloadThreadFactory {

	public AbsDownloadTaskThread createTaskThread(Context context, DownloadTask task,
			DownloadThreadListener listener) {
		return new DownloadTaskThread(context, task, listener);
	}

	/**
	 * The delegate ties the new resource thread to its owning task thread.
	 */
	public AbsDownloadResourceThread createResourceThread(Context context, DownloadResource res,
			DownloadTaskThreadDelegate delegate) {
		return new DownloadFileThread(context, res, delegate);
	}

	public AbsDeleteResourceThread createDeleteResourceThread(DownloadResource res) {
		return new DeleteFileThread(res);
	}
}
