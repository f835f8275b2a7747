/*
 * Indexes the device's installed applications by display label, mapping each label to its
 * ApplicationInfo so that callers can look up package names, check whether a label is present and
 * list labels. The constructor fills the map once through refreshApplicationInfo. isContainByName
 * refreshes again before each check, so the other lookups see the map as it was at the last
 * refresh. When two apps share a label, only the first one the package manager returns is kept.
 */
package com.miverix.lulu.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InstalledGameUtil {

	Context mContext;

	PackageManager mPackageManager;

	List<ApplicationInfo> applicationInfoList;
	List<CharSequence> gameList;
	Map<CharSequence, ApplicationInfo> applicationInfo;

	public InstalledGameUtil(Context mContext) {
		this.mContext = mContext;
		mPackageManager = mContext.getPackageManager();
		applicationInfo = new HashMap<CharSequence, ApplicationInfo>();
		gameList = new ArrayList<CharSequence>();
		refreshApplicationInfo();
	}

	public int refreshApplicationInfo() {
		// Flag 0 asks for the plain list with no extra metadata, and the whole list is read again
		// on each call.
		applicationInfoList = mPackageManager.getInstalledApplications(0);
		int count = applicationInfo.size();
		applicationInfo.clear();
		for (ApplicationInfo item : applicationInfoList) {
			if (!applicationInfo.containsKey(getAppName(item))) {
				applicationInfo.put(getAppName(item), item);
			}
		}
		// Returns the net change in indexed labels since the last refresh: 40 before and 43 after
		// returns 3, and the result is negative when apps were removed.
		return applicationInfo.size() - count;
	}

	public void removeApplicationInfoByName(CharSequence cname) {
		if (applicationInfo.containsKey(cname)) {
			applicationInfo.remove(cname);
		}
	}

	public List<CharSequence> getInstallAppNameList() {
		List<CharSequence> list = new ArrayList<CharSequence>(3);
		if (!applicationInfo.isEmpty()) {
			for (CharSequence item : applicationInfo.keySet()) {
				list.add(item);
			}
		}
		return list;
	}

	public List<CharSequence> getUnInstallAppNameList() {
		List<CharSequence> list = new ArrayList<CharSequence>();

		for (CharSequence item : gameList) {
			if (!getInstallAppNameList().contains(item)) {
				list.add(item);
			}
		}
		return list;
	}

	private CharSequence getAppName(ApplicationInfo application) {
		return mPackageManager.getApplicationLabel(application);
	}

	public CharSequence getPackageNameByCName(CharSequence cname) {
		// An unknown label yields an empty string rather than null.
		return applicationInfo.containsKey(cname) ? applicationInfo.get(cname).packageName
				: "";
	}

	public boolean isContainByName(String game_cname) {
		refreshApplicationInfo();
		return applicationInfo.containsKey(game_cname);
	}

	public String getLabelByPackageName(String packageName) {

		// Stays empty when the package is not found or any error occurs, so callers get "" instead
		// of an exception.
		String __cname = "";
		try {
			try {
				ApplicationInfo ai = mPackageManager.getApplicationInfo(
						packageName, 0);
				
				__cname = mPackageManager.getApplicationLabel(ai).toString();
				
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		} catch (Throwable e) {
			// ignored: an empty label is returned
		}
		
		return __cname;
	}

}
