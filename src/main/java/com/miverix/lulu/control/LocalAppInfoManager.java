/*
 * Keeps a list of the device's non-system installed apps, stored in the same external-storage
 * database file as the download list, and uses it to install downloaded APKs and to launch games.
 * updateAppData rebuilds the list from PackageManager and rewrites the AppInfo table. getAllData
 * and getData only read the in-memory list, which is null until updateAppData has run. startApp
 * finds a game's package by matching its display name against this list, so updateAppData must be
 * called before startApp.
 */
package com.miverix.lulu.control;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;
import com.miverix.lulu.entities.AppInfo;
import com.miverix.lulu.entities.GameInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class LocalAppInfoManager extends Observable {

	private List<AppInfo> appInfos;
	private DbUtils db;
	private Context mContext;

	private static LocalAppInfoManager instance;

	public static LocalAppInfoManager getLocalAppMgrInstance(Context ctx) {
		if (instance == null) {
			synchronized (LocalAppInfoManager.class) {
				if (instance == null) {
					instance = new LocalAppInfoManager(ctx);
				}
			}
		}
		return instance;
	}

	/**
	 * Opens the database file by the same name DownloadManager uses. The app list is not loaded
	 * here.
	 */
	private LocalAppInfoManager(Context ctx) {
		mContext = ctx;
		db = DbUtils.create(mContext, Environment.getExternalStorageDirectory()
				.getAbsolutePath(), "lululastGameList.db");

	}

	public List<AppInfo> getAllData() {
		return appInfos;
	}

	public AppInfo getData(int index) {
		return appInfos.get(index);
	}

	/**
	 * Dropping the table first clears rows for apps uninstalled since the last update. If the drop
	 * throws, the in-memory list is left unchanged.
	 */
	public void updateAppData() {
		try {
			db.dropTable(AppInfo.class);
			appInfos = getInstalledApps(mContext);
			db.saveOrUpdateAll(appInfos);
		} catch (DbException e) {
			LogUtils.e(">>>" + e.getMessage(), e);
		}
	}

	/**
	 * 获取包管理器中已经安装的应用
	 */
	public List<AppInfo> getInstalledApps(Context context) {
		List<AppInfo> appInfos = new ArrayList<AppInfo>();
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> packages = pm.getInstalledPackages(0);
		AppInfo appInfo;
		// Keeps only packages without FLAG_SYSTEM. Icons and labels are loaded right away for each
		// kept app, and rom is true when FLAG_EXTERNAL_STORAGE is clear.
		for (PackageInfo pi : packages) {
			final boolean user = (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 ? true
					: false;
			if (user) {
				appInfo = new AppInfo();
				appInfo.setIcon(pi.applicationInfo.loadIcon(pm)); // 应用图标
				appInfo.setName(pi.applicationInfo.loadLabel(pm).toString()); // 应用程序名称
				appInfo.setPackName(pi.applicationInfo.packageName);
				appInfo.setUser(user); // 是否是用户应用程序
				// 判断应用处于手机内部还是sd卡中。
				boolean rom = (pi.applicationInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) == 0 ? true
						: false;
				appInfo.setRom(rom);
				appInfos.add(appInfo);
			}
		}
		return appInfos;
	}

	/**
	 * 安装
	 */
	public void installApk(GameInfo gameInfo) {
		// An empty path shows an error toast. Otherwise a VIEW intent with the APK MIME type
		// passes the file to the system installer.
		if (TextUtils.isEmpty(gameInfo.mFilePath)) {
			Toast.makeText(mContext, "安装错误，请重新下载", Toast.LENGTH_SHORT).show();
		} else {
			File file = new File(gameInfo.mFilePath);
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			intent.setType("application/vnd.android.package-archive");
			intent.setData(Uri.fromFile(file));
			// setDataAndType is needed because setData and setType each clear the other's value;
			// only this combined call leaves both set.
			intent.setDataAndType(Uri.fromFile(file),
					"application/vnd.android.package-archive");
			// NEW_TASK is required because mContext need not be an Activity context.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intent);
		}
	}

	/**
	 * 启动
	 */

	public void startApp(GameInfo gameInfo) {
		// The loop does not stop at the first match, so if several installed apps share a label,
		// the last one wins. Labels are compared exactly with mAppName.
		AppInfo appInfo = null;
		String packName = "";
		// 1.拿到游戏包名
		List<AppInfo> allData = getAllData();
		for (AppInfo ai : allData) {
			if (ai.getName().equals(gameInfo.mAppName)) {
				appInfo = ai;
			}
		}
		if (appInfo != null) {
			packName = appInfo.getPackName();
		}
		// 2.根据包名启动app
		if (TextUtils.isEmpty(packName)) {
			// With no matching package, the toast asks for a reinstall if the APK file still
			// exists, and otherwise for a new download.
			if (!TextUtils.isEmpty(gameInfo.mFilePath)) {
				File file = new File(gameInfo.mFilePath);
				if (file.exists()) {
					Toast.makeText(mContext, "启动出错,安装包存在,请重新安装",
							Toast.LENGTH_SHORT).show();
					return;
				}
			}
			Toast.makeText(mContext, "启动出错,请重新下载",
					Toast.LENGTH_SHORT).show();

		} else {
			// 根据包名启动应用
			// 获取包管理器
			PackageManager pm = mContext.getPackageManager();
			// 获取启动应用的意图
			Intent intent = null;
			int startState = 1;
			switch (startState) {
			case 1:
				// getLaunchIntentForPackage returns null for a package with no launcher entry, and
				// that case shows the toast instead.
				intent = pm.getLaunchIntentForPackage(packName);
				if (intent != null) {
					mContext.startActivity(intent);
				} else {
					Toast.makeText(mContext, "这个应用没有页面", Toast.LENGTH_SHORT)
							.show();
				}
				break;
			case 2:
				// 获取应用入口的activity
				try {
					PackageInfo packInfo = pm.getPackageInfo(packName,
							PackageManager.GET_ACTIVITIES);
					ActivityInfo[] activityInfos = packInfo.activities;
					if (activityInfos != null && activityInfos.length > 0) {
						// 取出第一个 就是应用的入口
						ActivityInfo i = activityInfos[0];
						// 获取应用的入口 activity的名字
						String name = i.name;
						// 将包名 和类名封装成componentName 并且传入intent
						intent.setClassName(packName, name);
						mContext.startActivity(intent);
					} else {
						Toast.makeText(mContext, "这个应用没有页面", Toast.LENGTH_SHORT)
								.show();
					}

				} catch (Exception e) {
					Toast.makeText(mContext, "未知错误", Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}
	}
}
