/*
 * Every method writes to android.util.Log under the tag "lulu"; e only forwards to logError, and
 * error also logs the cause's stack trace.
 */
package com.belvaro.lulu.util;

import android.util.Log;

/**
 * Writes the old version's log lines under one tag.
 */
public class LogUtils {

    private static final String TAG = "lulu";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logError(String message) {
        // String.valueOf logs a null message as the text "null".
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        logError(message);
    }

    public static void error(String message, Throwable cause) {
        Log.e(TAG, String.valueOf(message), cause);
    }
}
