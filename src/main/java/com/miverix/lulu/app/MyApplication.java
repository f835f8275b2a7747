package com.miverix.lulu.app;

import android.app.Application;

import com.miverix.lulu.app.analytics.StatsTracker;

/**
 * The Application class of old version B. The running program's manifest names DragonApp, so
 * this one is never created; the old screens cast getApplication() to it.
 */
public class MyApplication extends Application {

    /** Address of the old API server; the system property lulu.b.api.url sets it. */
    public static String apiUrl = System.getProperty("lulu.b.api.url", "http://127.0.0.1:8080/api");

    /** Address images are uploaded to (version C's screens); the system property lulu.c.upload.url sets it. */
    public static String UPLOAD_URL = System.getProperty("lulu.c.upload.url", "http://127.0.0.1:8080/upload");

    private final StatsTracker tracker = new StatsTracker();

    public StatsTracker getTaskManager() {
        return tracker;
    }

    public StatsTracker getStatHelper() {
        return tracker;
    }

    public boolean isDebugMode() {
        return (getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    // ---- bfrg: version B's ui.frg fragments ----

    /** The old API's key, which GiftFragment's signature is made with (a placeholder, as the current version's). */
    public static String apiKey = System.getProperty("lulu.b.api.key", "YOUR_API_KEY");

    // ---- smokec: the running application, for classes that keep no context of their own ----

    /** This application once created; null where the running program is DragonApp. */
    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
