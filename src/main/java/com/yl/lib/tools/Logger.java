/*
 * Each Logger uses the simple name of the class it was made for as its tag; d, i and e format
 * their message only when arguments are given.
 */
package com.yl.lib.tools;

import android.util.Log;

/**
 * A log tagged with a class's simple name. Messages with arguments are String.format patterns.
 */
public class Logger {

    private final String mTag;

    private Logger(String tag) {
        mTag = tag;
    }

    public static Logger getLogger(Class<?> clazz) {
        return new Logger(clazz.getSimpleName());
    }

    private static String format(String message, Object... args) {
        // Without arguments the message is logged as written, so d("100%") does not pass through
        // String.format, which would fail on it.
        return args == null || args.length == 0 ? message : String.format(message, args);
    }

    public void d(String message, Object... args) {
        Log.d(mTag, format(message, args));
    }

    public void i(String message, Object... args) {
        Log.i(mTag, format(message, args));
    }

    public void e(String message, Object... args) {
        Log.e(mTag, format(message, args));
    }

    public void error(String message) {
        Log.e(mTag, message);
    }

    public void error(Throwable throwable) {
        // getMessage() may be null; String.valueOf logs it as the text "null".
        Log.e(mTag, String.valueOf(throwable.getMessage()), throwable);
    }
}
