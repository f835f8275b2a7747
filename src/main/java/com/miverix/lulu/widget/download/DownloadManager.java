/*
 * Abstract base that joins the download-queue and download-status contracts. It holds the Context
 * passed to the constructor, so subclasses can reach system services through getContext. Every
 * queue and status operation is left abstract for subclasses to supply.
 */
package com.miverix.lulu.widget.download;

import android.content.Context;

public abstract class DownloadManager implements IDownloadManager,
		IDownloadStateListener {

	/**
	 * Return the context object.
	 * @return
	 */
	protected Context getContext() {
		return mContext;
	}

	protected Context mContext;

	/**
	 * Constructor.
	 * @param context
	 */
	public DownloadManager(Context context) {
		this.mContext = context;
	}

	@Override
	public abstract long enqueue(String title, String url, String mimeType,
			String imgUrl);

	@Override
	public abstract void removeFromqueue(long id);

	@Override
	public abstract long getDownloadId(long id);

	@Override
	public abstract int queryStatus(long id);

	@Override
	public abstract long getTotalByteSize(long id);

	@Override
	public abstract long getCurrentByteSize(long id);

}
