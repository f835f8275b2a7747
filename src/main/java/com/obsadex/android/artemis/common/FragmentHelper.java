/*
 * Adds the given fragment to the manager under a tag and commits it with commitAllowingStateLoss,
 * so the commit does not throw if the host state was already saved.
 */
package com.obsadex.android.artemis.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentHelper {
	public static void showFragment(FragmentManager fm, Fragment fg, String tag) {
		FragmentTransaction ft = fm.beginTransaction();
		ft.add(fg, tag);
		ft.commitAllowingStateLoss();
	}
}
