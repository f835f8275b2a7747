// Stand-in for the UMeng Analytics SDK 5.x (com.umeng.analytics.MobclickAgent), which no registry
// serves. It sends nothing: it records the events and settings it is given, in order, so that a
// run can read what the app reported.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobclickAgent {

    private static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    /** Everything recorded so far, e.g. "onPageStart MineFragment", "onResume NavigatorActivity". */
    public static List<String> getRecordedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    static void record(String event) {
        events.add(event);
    }

    public static void setDebugMode(boolean debug) {
        record("setDebugMode " + debug);
    }

    public static void openActivityDurationTrack(boolean track) {
        record("openActivityDurationTrack " + track);
    }

    public static void updateOnlineConfig(Context context) {
        record("updateOnlineConfig");
    }

    public static void setSessionContinueMillis(long millis) {
        record("setSessionContinueMillis " + millis);
    }

    public static void onPageStart(String page) {
        record("onPageStart " + page);
    }

    public static void onPageEnd(String page) {
        record("onPageEnd " + page);
    }

    public static void onResume(Context context) {
        record("onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        record("onPause " + context.getClass().getName());
    }
}
