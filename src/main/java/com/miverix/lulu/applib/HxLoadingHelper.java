/*
 * Fetches the app's default SharedPreferences for the given context once and holds them in a field
 * for this helper's lifetime.
 */
package com.miverix.lulu.applib;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class HxLoadingHelper {

	private SharedPreferences sp = null;

	public HxLoadingHelper(Context context) {
		sp = PreferenceManager.getDefaultSharedPreferences(context);
	}

}
