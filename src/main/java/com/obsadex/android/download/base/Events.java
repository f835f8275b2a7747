/*
 * Plain string constants for a broadcast action name and event identifiers. Senders and receivers
 * must share these exact values, because matching is by string equality.
 */
package com.obsadex.android.download.base;

public interface Events {
	
	/**
	 * The value names a package different from this one, so filters should reference this constant
	 * rather than build the name from the package.
	 */
	public final static String ACTION_FILTER = "com.nd.hy.android.component.download.DownloadService";
	public final static String EVENT_KEY = "actionKey";
	
	public final static String EVENT_START = "eventStart";
	public final static String EVENT_PAUSE = "eventPause";
	public final static String EVENT_PREPARED = "eventPrepared";
	public final static String EVENT_ADD = "eventAdd";
	public final static String EVENT_WAIT = "eventWait";
	public final static String EVENT_DELETED = "eventDeleted";
	public final static String EVENT_COMPLETED = "eventCompleted";
	/**
	 * These extra keys use an "action" prefix, and every value in this interface is distinct. Each
	 * key can therefore share one Bundle without overwriting another.
	 */
	public final static String EVENT_EXTRA_PAUSE_STATUS = "actionPauseStatus";
	public final static String EVENT_EXTRA_TASK_PROGRESS = "actionTaskProgress";
	public final static String EVENT_EXTRA_TASK_SPEED = "actionTaskSpeed";
	public final static String EVENT_EXTRA_TASK_ID = "actionTaskId";
	public final static String EVENT_EXTRA_ERROR_MSG = "actionErrorMsg";
	public final static String EVENT_PROGRESS = "eventProgress";
	public final static String EVENT_SPEED = "eventSpeed";
	public final static String EVENT_ERROR = "eventError";
}
