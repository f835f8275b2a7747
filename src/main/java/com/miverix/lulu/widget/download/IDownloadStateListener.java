package com.miverix.lulu.widget.download;

/**
 * Despite the name, this declares status and size queries, not callbacks.
 */
public interface IDownloadStateListener {

	/**
	 * Each status is a distinct single bit (1, 2, 4, 8, 16), so statuses can be combined into a
	 * mask, e.g. STATUS_RUNNING | STATUS_PAUSED is 6.
	 */
	public static final int STATUS_PENDING = 0x1;

	/**
	 * This download has started and is currently running.
	 */
	public static final int STATUS_RUNNING = 0x2;

	/**
	 * This download has been paused by the owning app.
	 */
	public static final int STATUS_PAUSED = 0x4;

	/**
	 * This download has successfully completed. Warning: there might be other
	 * status values that indicate success in the future. Use isSucccessful() to
	 * capture the entire category.
	 */
	public static final int STATUS_SUCCESSFUL = 0x8;

	/**
	 * This download has failed.
	 */
	public static final int STATUS_FAILED = 0x10;

	/**
	 * Negative, so it never collides with any status bit above.
	 */
	public static final int STATE_FILE_NOT_FOUND = -1;

	/**
	 * 查询游戏的下载状态
	 * 
	 * @param id
	 * @return
	 */
	abstract int queryStatus(long id);

	/**
	 * Returns the total bytes for a specified download request. If the
	 * specified value has not been downloaded yet, 0 will be returned.
	 * 
	 * @param id
	 * @return
	 */
	abstract long getTotalByteSize(long id);

	/**
	 * Returns the current bytes for a specified download request. If the
	 * specified value has not been downloaded yet, 0 will be returned.
	 * 
	 * @param id
	 * @return
	 */
	abstract long getCurrentByteSize(long id);

}
