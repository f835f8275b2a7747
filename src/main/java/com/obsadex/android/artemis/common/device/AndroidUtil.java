/*
 * Reads the app's own package info and manifest meta-data through PackageManager, keeps a
 * per-install random id in private shared preferences, and classifies the screen size. getVerCode
 * and getVerName share packageInfo and fall back to 0 and an empty string when the lookup fails.
 * getUniqueId takes its context from AppContextUtil, so AppContextUtil.init must have run first.
 */
package com.obsadex.android.artemis.common.device;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import com.obsadex.android.artemis.frame.base.AppContextUtil;

import java.util.UUID;

/**
 * Facts about the installed app and the screen.
 */
public final class AndroidUtil {

    private static final String PREF_NAME = "artemis_device";
    private static final String KEY_UNIQUE_ID = "unique_id";

    private AndroidUtil() {
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package maps to null, which the callers turn into
            // their defaults.
            return null;
        }
    }

    public static int getVerCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVerName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /** The application meta-data value under key, as text; null if there is none. */
    public static String getAppMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null || !info.metaData.containsKey(key)) {
                return null;
            }
            // Values of any type are rendered with String.valueOf, so an integer meta-data value 5
            // comes back as "5".
            return String.valueOf(info.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** A random id made on first use and kept in the app's preferences. */
    public static synchronized String getUniqueId() {
        // The method is synchronized so that two first calls cannot each make and store a
        // different id. apply writes to disk in the background, but the in-memory preferences
        // return the new id right away.
        SharedPreferences sp = AppContextUtil.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_UNIQUE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString(KEY_UNIQUE_ID, id).apply();
        }
        return id;
    }

    public static boolean isTabletDevice(Activity activity) {
        int size = activity.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Keeps only the size bits of screenLayout; large and xlarge count as tablets, small and
        // normal do not.
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
