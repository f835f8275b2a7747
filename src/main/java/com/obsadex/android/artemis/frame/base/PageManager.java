/*
 * Tracks registered activities through weak references in a single enum instance, so the list does
 * not keep them from being garbage collected. destroy finishes each activity still alive and not
 * already finishing, then empties the list; registering and destroying both synchronize on the
 * instance.
 */
package com.obsadex.android.artemis.frame.base;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The activities created so far (weakly held); destroy() finishes those still alive.
 */
public enum PageManager {
    INSTANCE;

    private final List<WeakReference<Activity>> mActivities = new ArrayList<WeakReference<Activity>>();

    public synchronized void registerActivity(Activity activity) {
        mActivities.add(new WeakReference<Activity>(activity));
    }

    public synchronized void destroy() {
        for (WeakReference<Activity> ref : mActivities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // References whose activity was already collected stay in the list until this point.
        mActivities.clear();
    }
}
