/*
 * Checks network state, compares version codes and runs an APK self-update through the system
 * DownloadManager. update() first reuses a queued, running or recoverably paused download of the
 * same URL found by getTaskAdded. Otherwise it looks for an already-downloaded APK named by
 * version in two places and opens the installer for one that is signed like the installed app and
 * new enough. Failing that, it deletes the local copies and enqueues a fresh download. The
 * enqueued id is both returned and stored in DragonApp.reference.
 */
package com.miverix.lulu.tools;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import com.miverix.lulu.DragonApp;
import com.miverix.lulu.view.start.FinishActivity;

import java.io.File;
import java.util.Arrays;

public class UpdateUtils {	
	
	/**
	 * A network that is still connecting also counts as connected.
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		return ni != null && ni.isConnectedOrConnecting();
	}


	/**
	 * Returns the ConnectivityManager type constant of the active network, or -1 when there is
	 * none; update() accepts -1 as "no restriction".
	 */
	public static int getNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info == null ? -1 : info.getType();
	}

	/**
	 * If the package is not installed, versionCode stays -1, so any newVersionCode of 0 or more
	 * reports an update. Example: installed 12 and new 13 gives true; new 12 gives false.
	 */
	public static boolean needUpdate(Context context, String packageName, int newVersionCode) {
		PackageManager manager = context.getPackageManager();
		int versionCode = -1;
		
		try {
			PackageInfo info = manager.getPackageInfo(packageName, 0);			
			versionCode = info.versionCode;
			
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return newVersionCode > versionCode;
	}
	
	/**
	 * Removes each failed download whose URI equals apkUrl exactly; apkUrl must not be null
	 * because equals is called on it.
	 */
	public static void removeFailTask(Context context, String apkUrl) {
		DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterByStatus(DownloadManager.STATUS_FAILED);
		Cursor cursor = manager.query(query);

		while (cursor.moveToNext()) {
			int columnIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI);
			String uri = cursor.getString(columnIndex);

			if (apkUrl.equals(uri)) {
				columnIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID);
				manager.remove(cursor.getInt(columnIndex));
			}
		}

		cursor.close();
	}
	
	/**
	 * Returns the id of a pending or running download of apkUrl, or else of a paused one that is
	 * waiting for network, for Wi-Fi or to retry; it returns -1 when there is none. Every other
	 * paused download is removed, including paused downloads of other URLs. When several rows
	 * match, the last one read wins, and a matching paused row overrides a running one from the
	 * first pass.
	 */
	public static int getTaskAdded(Context context, String apkUrl) {
		int result = -1;
		DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		DownloadManager.Query query = new DownloadManager.Query();
		
		// The status constants are bit flags, so OR-ing them selects rows in either state.
		query.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING);
		Cursor cursor = manager.query(query);

		while (cursor.moveToNext()) {
			int columnIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI);
			String uri = cursor.getString(columnIndex);

			if (apkUrl.equals(uri)) {
				columnIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID);
				result = cursor.getInt(columnIndex);
			}
		}
		
		cursor.close();
		query.setFilterByStatus(DownloadManager.STATUS_PAUSED);
		cursor = manager.query(query);
		int reasonIdx = cursor.getColumnIndex(DownloadManager.COLUMN_REASON);
		
		while (cursor.moveToNext()) {
			int columnIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI);
			String uri = cursor.getString(columnIndex);	
			int reasonState = cursor.getInt(reasonIdx);
			columnIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID);

			if (apkUrl.equals(uri) && (reasonState == DownloadManager.PAUSED_WAITING_FOR_NETWORK
					|| reasonState == DownloadManager.PAUSED_QUEUED_FOR_WIFI
					|| reasonState == DownloadManager.PAUSED_WAITING_TO_RETRY)) {
				result = cursor.getInt(columnIndex);
			} else {
				// Paused rows that fail the URL or reason test are deleted rather than left
				// paused.
				manager.remove(cursor.getInt(columnIndex));
			}
		}
		
		cursor.close();
		return result;
	}

	/**
	 * Returns the new or reused download id, or -1 when no download was started because a local
	 * APK was handed to the installer. A networkType other than -1 limits which networks the
	 * download may use.
	 */
	public static long update(Context context, String apkUrl, int newVersionCode, int networkType) {
		DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);	
		
		int addedId = getTaskAdded(context, apkUrl);
		
		// Reusing the existing task keeps duplicate downloads of the same URL out of the queue.
		if (addedId != -1) {
			return addedId;
		}
		
		PackageManager pm = context.getPackageManager();
		// Two local copies are checked: the public Downloads folder and the app files dir, both
		// named by version and matching the download destinations below.
		String storageFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" 
				+ Environment.DIRECTORY_DOWNLOADS + "/" + "luluvoice_" + newVersionCode + ".apk";
		
		File storageFile = new File(storageFilePath);
		
		String filesFilePath = context.getFilesDir().getAbsolutePath() + "/" 
				+ "luluvoice_" + newVersionCode + ".apk";
		
		File filesFile = new File(filesFilePath);
		boolean needDownload = false;
		
		if (!storageFile.exists()  && !filesFile.exists()) {
			needDownload = true;
			
		} else {			
			// An unreadable or unparsable archive gives null info, which the signature check below
			// treats as invalid.
			PackageInfo storageFileInfo = pm.getPackageArchiveInfo(storageFilePath, PackageManager.GET_SIGNATURES);
			PackageInfo filesFileInfo = pm.getPackageArchiveInfo(filesFilePath, PackageManager.GET_SIGNATURES);
			
			if (!hasInstalledSignature(context, storageFileInfo)) {
				storageFileInfo = null;
			}
			
			if (!hasInstalledSignature(context, filesFileInfo)) {
				filesFileInfo = null;
			}
			
			// Neither copy is usable, so both are deleted and the APK is downloaded again.
			if (storageFileInfo == null && filesFileInfo == null) {
				if (storageFile.exists()) {
					storageFile.delete();
				}
				
				if (filesFile.exists()) {
					filesFile.delete();
				}
				
				needDownload = true;
				
			} else if (storageFileInfo != null && storageFileInfo.versionCode >= newVersionCode) {
				// The Downloads copy takes priority; once it is chosen, the other copy is deleted
				// and the package installer is opened on it.
				if (filesFile.exists()) {
					filesFile.delete();
				}
				
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setDataAndType(Uri.fromFile(storageFile),
						"application/vnd.android.package-archive");
				
				try {
					context.startActivity(intent);
					// The app exits only after the installer activity started; if no activity
					// handles the intent, the app keeps running and update() returns -1 without
					// downloading.
					FinishActivity.exitApp(context);
					
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
								
			} else if (filesFileInfo != null && filesFileInfo.versionCode >= newVersionCode) {
				if (storageFile.exists()) {
					storageFile.delete();
				}				
				
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setDataAndType(Uri.fromFile(filesFile),
						"application/vnd.android.package-archive");
				
				try {
					context.startActivity(intent);
					FinishActivity.exitApp(context);
					
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}	
				
			} else {
				// The signatures match but the version is lower than newVersionCode, so the stale
				// copies are removed and a fresh download follows.
				if (storageFile.exists()) {
					storageFile.delete();
				}
				
				if (filesFile.exists()) {
					filesFile.delete();
				}				
				
				needDownload = true;
			}
		}
		
		// Reaching this with needDownload false means an install was attempted above.
		if (!needDownload) {
			return -1;
		}
		
		Uri resource = Uri.parse(apkUrl);
		DownloadManager.Request request = new DownloadManager.Request(resource);
		
		if (networkType != -1) {
			request.setAllowedNetworkTypes(networkType);
		}
		
		String state = Environment.getExternalStorageState();
		
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			File stroageFile = new File(Environment.DIRECTORY_DOWNLOADS, "luluvoice_" + newVersionCode + ".apk");			
			
			if (stroageFile.exists()) {
				stroageFile.delete();
			}
			
			// This destination is the same public Downloads path that storageFilePath checks on
			// the next call.
			request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "luluvoice_" + newVersionCode + ".apk");			
			
		} else {
			// When external storage is not mounted, the APK goes to the app files dir, matching
			// filesFilePath.
			String destinationFilePath = context.getFilesDir().getAbsolutePath() + "/" + "luluvoice_" + newVersionCode + ".apk";
			File destinationFile = new File(destinationFilePath);
			
			if (destinationFile.exists()) {
				destinationFile.delete();
			}
			
			request.setDestinationUri(Uri.fromFile(destinationFile));
		}
		
		request.setTitle("撸撸语音");
		long reference = manager.enqueue(request);
		// The id is kept in DragonApp.reference as well as returned.
		DragonApp.reference = reference;
		return reference;
	}

	/**
	 * Passes -1 so the request places no limit on network types.
	 */
	public static long update(Context context, String apkUrl, int newVersionCode) {
		return update(context, apkUrl, newVersionCode, -1);
	}

	/**
	 * True only when the archive has at least one signature and its signature array equals the
	 * installed app's array element by element and in order. Example: a single matching signature
	 * gives true; the same two signatures in a different order give false.
	 */
	private static boolean hasInstalledSignature(Context context, PackageInfo archiveInfo) {
		if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0) {
			return false;
		}
		
		try {
			PackageInfo installed = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			Signature[] installedSignatures = installed.signatures;
			return installedSignatures != null && Arrays.equals(installedSignatures, archiveInfo.signatures);
			
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return false;
		}
	}

}
