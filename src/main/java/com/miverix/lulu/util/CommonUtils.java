/*
 * Checks connectivity through the system ConnectivityManager.
 */
package com.miverix.lulu.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device is online.
 */
public class CommonUtils {

	public static boolean isNetWorkConnected(Activity activity) {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service or no active network both count as offline, so the method returns
		// false rather than throwing.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
