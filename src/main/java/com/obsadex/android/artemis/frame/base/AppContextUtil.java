package com.obsadex.android.artemis.frame.base;

import android.app.Application;
import android.content.Context;

/**
 * The application context, for code that has no context of its own.
 */
public final class AppContextUtil {

    private static Context sContext;

    private AppContextUtil() {
    }

    public static void init(Application app) {
        sContext = app;
    }

    public static Context getContext() {
        return sContext;
    }
}
