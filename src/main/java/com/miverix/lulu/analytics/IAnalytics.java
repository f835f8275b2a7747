/*
 * Declares the events an analytics back end receives: channel setup, first launch, resume and
 * pause for the app, activities and fragments, and named page start and end.
 */
package com.miverix.lulu.analytics;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;

public interface IAnalytics {
	public void setAppChannel(String channel);

	public void onFirstLaunch(Application applicatoin);

	public void onResume();

	public void onResume(Fragment fragment);

	public void onPause();

	public void onPause(Fragment fragment);

	public void onResume(Activity activity);

	public void onPause(Activity activity);

	public void onPageStart(String title);

	public void onPageEnd(String title);
}
