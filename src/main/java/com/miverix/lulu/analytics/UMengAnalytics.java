/*
 * Adapts the Umeng MobclickAgent SDK to IAnalytics. onInit configures the agent once at
 * construction, activity events go to its resume and pause, and fragment and titled page events
 * become page start and end records keyed by name.
 */
package com.miverix.lulu.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

public class UMengAnalytics extends BaseAnalytics {

	public UMengAnalytics(Context context) {
		super(context);
	}

	@Override
	public void setAppChannel(String channel) {
		AnalyticsConfig.setChannel(channel);
	}

	@Override
	public void onFirstLaunch(Application applicatoin) {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onResume(Fragment fragment) {
		// Goes through onPageStart, while onPause(Fragment) calls MobclickAgent directly; both use
		// the fragment's class name, so the start and end records match.
		onPageStart(fragment.getClass().getName());
	}

	@Override
	public void onPause() {

	}

	@Override
	public void onPause(Fragment fragment) {
		MobclickAgent.onPageEnd(fragment.getClass().getName());
	}

	@Override
	public void onPageStart(String title) {
		MobclickAgent.onPageStart(title);
	}

	@Override
	public void onPageEnd(String title) {
		MobclickAgent.onPageEnd(title);
	}

	@Override
	public BaseAnalytics onInit(Context context) {
		MobclickAgent.setDebugMode(false);
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.updateOnlineConfig(context);
		// The value is in milliseconds: 3000L is three seconds.
		MobclickAgent.setSessionContinueMillis(3000L);
		AnalyticsConfig.enableEncrypt(true);

		return this;
	}

	@Override
	public void onResume(Activity activity) {
		MobclickAgent.onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		MobclickAgent.onPause(activity);
	}

}
