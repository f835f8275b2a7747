package com.yl.lib.tools;

import android.app.Application;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Writes the stack trace of an uncaught exception to a file in the "uu_exception" folder (which
 * the app sends to its server on the next launch), then hands the exception to the previous
 * handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String CRASH_DIR = "uu_exception";

    private final Thread.UncaughtExceptionHandler mDefault;

    private CrashHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        mDefault = defaultHandler;
    }

    public static CrashHandler create(Application app) {
        CrashHandler handler = new CrashHandler(Thread.getDefaultUncaughtExceptionHandler());
        Thread.setDefaultUncaughtExceptionHandler(handler);
        return handler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter trace = new StringWriter();
        ex.printStackTrace(new PrintWriter(trace));
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(FileUtils.getSavePath(CRASH_DIR) + System.currentTimeMillis() + ".log");
            out.write(trace.toString().getBytes("UTF-8"));
        } catch (IOException e) {
            // nothing more can be done while crashing
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
        if (mDefault != null) {
            mDefault.uncaughtException(thread, ex);
        }
    }
}
