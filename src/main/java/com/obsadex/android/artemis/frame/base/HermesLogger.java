/*
 * Writes debug and error lines to the Android log under the tag Artemis, through the nested
 * classes D and E.
 */
package com.obsadex.android.artemis.frame.base;

import android.util.Log;

/**
 * The framework's log: HermesLogger.D.print for debug lines, HermesLogger.E.print for errors.
 */
public final class HermesLogger {

    private static final String TAG = "Artemis";

    private HermesLogger() {
    }

    public static final class D {
        public static void print(String message) {
            Log.d(TAG, message);
        }
    }

    public static final class E {
        public static void print(Throwable throwable) {
            // getMessage may return null; String.valueOf turns that into the text "null" for the
            // message.
            Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
        }
    }
}
