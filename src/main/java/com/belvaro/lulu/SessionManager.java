package com.belvaro.lulu;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the old version's open screens, so signing out or leaving the app can close them all.
 */
public class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private final List<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Activity activity) {
        for (WeakReference<Activity> ref : activities) {
            if (ref.get() == activity) {
                return;
            }
        }
        activities.add(new WeakReference<Activity>(activity));
    }

    /** Closes every registered screen that is still open. */
    public synchronized void clear() {
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /** The account was signed out: its screens close. */
    public void logout() {
        clear();
    }

    /** The app is left: all its screens close. */
    public void exit() {
        clear();
    }
}
