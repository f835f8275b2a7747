/*
 * Sends error lines to the Android log, either under the caller's tag or under the fixed tag
 * Artemis together with the throwable's stack trace.
 */
package com.obsadex.android.artemis.common;

import android.util.Log;

/**
 * Error log lines of the framework.
 */
public final class Ln {

    private Ln() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(Throwable throwable, String message) {
        Log.e("Artemis", message, throwable);
    }
}
