// Stand-in for the JPush push SDK (cn.jpush.android.api, not served by any registry): no push
// service is reached; it only keeps whether push was started, as the callers check it.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean started;

    public static void init(Context context) {
        started = true;
    }

    public static boolean isPushStopped(Context context) {
        return !started;
    }

    /** JPush's page statistics: nothing is reported. */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
