/*
 * Adapts the TalkingData TCAgent SDK to IAnalytics. onInit, run from the base constructor, turns
 * on uncaught-exception reporting and logging. setAppChannel reads the app id from manifest
 * metadata and is the only place TCAgent.init is called. Activity events map to TCAgent resume and
 * pause, while fragment and titled page events become page start and end records.
 */
package com.miverix.lulu.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tendcloud.tenddata.TCAgent;

public class TalkingDataAnalytics extends BaseAnalytics {

	/**
	 * Assigned only after super returns, so it is still null while onInit runs; onInit therefore
	 * uses its parameter.
	 */
	private Context context;

	public TalkingDataAnalytics(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public void setAppChannel(String channel) {

		String appId = "";

		ApplicationInfo applicationInfo;
		// Starts true so that a NameNotFoundException, which skips the metadata reads, falls back
		// to the fixed app id.
		boolean isDebug = true;
		try {
			applicationInfo = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);

			Bundle bundle = applicationInfo.metaData;
			// Bundle.getBoolean returns false when the key is absent, so a manifest without
			// isDebug uses TD_APP_ID.
			isDebug = bundle.getBoolean("isDebug");
			appId = bundle.getString("TD_APP_ID");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// Debug builds (or missing package info) report under the fixed app id
		if (isDebug) {
			appId = "YOUR_TALKINGDATA_APP_ID";
		}

		TCAgent.init(context, appId, channel);
	}

	@Override
	public void onFirstLaunch(Application applicatoin) {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume(Activity activity) {
		TCAgent.onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		TCAgent.onPause(activity);
	}

	@Override
	public void onResume(Fragment fragment) {
		// The fragment's class name is the page name; onPause(Fragment) uses the same name to
		// close the page.
		TCAgent.onPageStart(fragment.getActivity(), fragment.getClass()
				.getName());
	}

	@Override
	public void onPause(Fragment fragment) {
		TCAgent.onPageEnd(fragment.getActivity(), fragment.getClass().getName());
	}

	@Override
	public void onPageStart(String title) {
		TCAgent.onPageStart(context, title);
	}

	@Override
	public void onPageEnd(String title) {
		TCAgent.onPageEnd(context, title);
	}

	@Override
	public BaseAnalytics onInit(Context context) {

		TCAgent.setReportUncaughtExceptions(true);
		TCAgent.LOG_ON = true;
		return this;
	}

}
