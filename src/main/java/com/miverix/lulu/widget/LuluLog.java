package com.miverix.lulu.widget;

import android.util.Log;

import com.miverix.lulu.LuluApplication;

/**
 * Every method forwards to android.util.Log only while LuluApplication.getInstance().isDebug() is
 * true; otherwise the call is dropped.
 */
public class LuluLog {

	/**
	 * The application instance must exist before any call, since each method reads it first.
	 * Callers still build the message string even when nothing is logged.
	 */
	public static void i(String tag, String msg) {
		if (LuluApplication.getInstance().isDebug())
			Log.i(tag, msg);

	}

	public static void w(String tag, String msg) {
		if (LuluApplication.getInstance().isDebug())
			Log.w(tag, msg);

	}

	public static void e(String tag, String msg) {
		if (LuluApplication.getInstance().isDebug())
			Log.e(tag, msg);
	}

	public static void e(String tag, String msg, Throwable tr) {
		if (LuluApplication.getInstance().isDebug())
			Log.e(tag, msg, tr);
	}

	public static void d(String tag, String msg) {
		if (LuluApplication.getInstance().isDebug())
			Log.d(tag, msg);
	}

	public static void d(String tag, String msg, Throwable tr) {
		if (LuluApplication.getInstance().isDebug())
			Log.d(tag, msg, tr);
	}

	/**
	 * wtf is gated like the rest, so outside debug mode it has no effect at all.
	 */
	public static void wtf(String tag, String msg) {
		if (LuluApplication.getInstance().isDebug())
			Log.wtf(tag, msg);
	}

	public static void v(String tag, String msg) {
		if (LuluApplication.getInstance().isDebug())
			Log.v(tag, msg);
	}

	public static void w(String tag, String msg, Throwable tr) {
		if (LuluApplication.getInstance().isDebug())
			Log.w(tag, msg, tr);
	}

	/**
	 * Send a warning log message and log the exception.
	 * 
	 * @param tag
	 *            Used to identify the source of a log message. It usually
	 *            identifies the class or activity where the log call occurs.
	 * @param tr
	 *            An exception to log
	 */
	public static void w(String tag, Throwable tr) {
		if (LuluApplication.getInstance().isDebug())
			Log.w(tag, tr);
	}
}
