package com.obsadex.android.download.service.thread.base;

interface IDownloadThread {
	/**
	 * Operation before execute
	 */
	void onPrepare();

	/**
	 * Operation in background
	 */
	void onDownload() throws Exception;

	/**
	 * Operation after executed successfully
	 */
	void onComplete();

	/**
	 * Operation after failed executed
	 */
	void onError(Throwable exception);

	/**
	 * Operation publish progress update
	 */
	void onProgress(int progress);

	/**
	 * Operation publish speed update
	 */
	void onSpeed(long speed);

	/**
	 * Requests a stop; AbsDownloadThread only sets a flag checked at interrupt points.
	 */
	void cancel();
	
}
