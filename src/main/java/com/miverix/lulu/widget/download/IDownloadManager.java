package com.miverix.lulu.widget.download;

/**
 * Queue side of a downloader; DownloadManager implements it together with IDownloadStateListener.
 */
public interface IDownloadManager {
	
	/**
	 * Download with the specified title, url, mimeType.
	 * 
	 * @param title
	 * @param url
	 * @param mimeType
	 * @return
	 */
	abstract long enqueue(String title, String url, String mimeType, String imgUrl);

	/**
	 * Remove the specified downloadId from the download queue.
	 * 
	 * @param downloadId
	 */
	abstract void removeFromqueue(long downloadId);

	/**
	 * Return the downloadId of file being downloaded.
	 * 
	 * @param id
	 * @return
	 */
	abstract long getDownloadId(long id);

}
