/*
 * Holds two process-wide factories, each starting as a plain DownloadThreadFactory; the setters
 * swap one in without synchronization. DownloadTaskThread takes its resource threads from the
 * second.
 */
package com.obsadex.android.download.service.thread;

public class DownloadThreadConfig {

	private static DownloadThreadFactory threadFactory  = new DownloadThreadFactory();
	private static DownloadThreadFactory downloadThreadFactory  = new DownloadThreadFactory();

	public static DownloadThreadFactory getThreadFactory() {
		return threadFactory;
	}

	public static void setThreadFactory(DownloadThreadFactory factory) {
		threadFactory = factory;
	}

	public static DownloadThreadFactory getDownloadThreadFactory() {
		return downloadThreadFactory;
	}

	public static void setDownloadThreadFactory(DownloadThreadFactory factory) {
		downloadThreadFactory = factory;
	}

}
