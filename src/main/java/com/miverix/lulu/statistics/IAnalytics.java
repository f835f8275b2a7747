/*
 * Contract for analytics tracking: named page start and end, resume and pause for an Activity, a
 * support Fragment or nothing, a channel setter and a first-launch hook.
 */
package com.miverix.lulu.statistics;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;

public interface IAnalytics {
    void onPageStart(String pageName);

    void onPageEnd(String pageName);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onResume(Fragment fragment);

    void onPause(Fragment fragment);

    void onResume();

    void onPause();

    void setAppChannel(String channel);

    void onFirstLaunch(Application application);
}
