package com.miverix.lulu.app;

import com.miverix.lulu.app.analytics.StatsTracker;

/**
 * The Application class of old version B. The running program's manifest names DragonApp, so
 * this one is never created; the old screens cast getApplication() to it.
 */
public class MyApplication extends com.miverix.lulu.ui.base.BaseApplication {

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

    // ---- version B's ui.frg fragments ----

    /** The old API's key, which GiftFragment's signature is made with (a placeholder, as the current version's). */
    public static String apiKey = System.getProperty("lulu.b.api.key", "YOUR_API_KEY");

    // ---- what the old screens find set up when they start ----

    @Override
    public void onCreate() {
        // BaseApplication keeps the application context (AppContextUtil) and starts the framework.
        super.onCreate();
        // The game and gift screens show their downloads through the kept download manager, as DragonApp sets it up.
        com.obsadex.android.download.DownloadManager.init(this,
                getExternalFilesDir(null) != null ? getExternalFilesDir(null).getAbsolutePath() : null);
        // The contact and group screens read the current IM's database (com.prinetra.im.db.DBInterface).
        com.yl.imsdk.client.dbs.DatabaseManager.instance().initCtx(getApplicationContext());
    }
}
