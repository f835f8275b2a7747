package com.prinetra.im.utils;

import android.util.Log;

/**
 * A class's logger: writes to the Android log under the class's simple name.
 */
public class Logger {

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(Class<?> cls) {
        return new Logger(cls.getSimpleName());
    }

    public void debug(String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void d(String msg) {
        debug(msg);
    }

    public void info(String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void error(String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** A message formatted with its arguments (String.format). */
    public void debug(String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public void info(String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }
}
