/*
 * A back end whose callbacks all have empty bodies, so an instance placed in an AnalyticsContainer
 * accepts every event and reports nothing.
 */
package com.miverix.lulu.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;

public class LuluAnalytics extends BaseAnalytics {

	public LuluAnalytics(Context context) {
		super(context);
	}

	@Override
	public void setAppChannel(String channel) {

	}

	@Override
	public void onFirstLaunch(Application applicatoin) {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onResume(Fragment fragment) {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onPause(Fragment fragment) {

	}

	@Override
	public void onPageStart(String title) {

	}

	@Override
	public void onPageEnd(String title) {

	}

	@Override
	public BaseAnalytics onInit(Context context) {
		// The BaseAnalytics constructor ignores this return value, so returning null has no effect
		// during construction.
		return null;
	}

	@Override
	public void onResume(Activity activity) {

	}

	@Override
	public void onPause(Activity activity) {

	}

}
