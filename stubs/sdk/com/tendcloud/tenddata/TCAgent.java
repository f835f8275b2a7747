// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata.TCAgent), which no registry
// serves. It sends nothing: it records the events and settings it is given, in order, so that a
// run can read what the app reported.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TCAgent {

    /** Whether the SDK logs; recorded as given. */
    public static boolean LOG_ON;

    private static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    /** Everything recorded so far, e.g. "init appId channel", "onPageStart MineFragment". */
    public static List<String> getRecordedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static void init(Context context, String appId, String channel) {
        events.add("init " + appId + " " + channel);
    }

    public static void setReportUncaughtExceptions(boolean report) {
        events.add("setReportUncaughtExceptions " + report);
    }

    public static void onResume(Context context) {
        events.add("onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        events.add("onPause " + context.getClass().getName());
    }

    public static void onPageStart(Context context, String page) {
        events.add("onPageStart " + page);
    }

    public static void onPageEnd(Context context, String page) {
        events.add("onPageEnd " + page);
    }
}
