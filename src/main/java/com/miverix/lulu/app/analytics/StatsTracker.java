package com.miverix.lulu.app.analytics;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

/**
 * Reports the old screens' visits to the analytics service (UMeng): a screen counts from its
 * onResume to its onPause.
 */
public class StatsTracker {

    public void onResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public void onPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }
}
