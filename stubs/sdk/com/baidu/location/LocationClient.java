/*
 * Stand-in for the Baidu Location SDK (com.baidu.location, not served by any registry; the real
 * one is native). A device has no position here: the client answers only with the fixed test
 * position a test sets through setTestLocation, delivered on the main thread after start(), once,
 * or every scan span until stop(). With no test position it never answers.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static BDLocation testLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started || testLocation == null) {
                return;
            }
            for (BDLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(testLocation);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    /** Test hook: the position every client reports from now on (null: no position). */
    public static void setTestLocation(BDLocation location) {
        testLocation = location;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(deliver);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }
}
