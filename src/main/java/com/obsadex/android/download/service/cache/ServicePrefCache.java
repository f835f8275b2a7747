/*
 * Keeps three boolean download-service settings in one private SharedPreferences file: a
 * Wi-Fi-only switch, a pause-on-network-change switch and a finished flag. Each setter writes its
 * own key with commit() and each getter reads that same key back, so a value set by one instance
 * is seen by any other instance opened on the same context.
 */
package com.obsadex.android.download.service.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class ServicePrefCache {

    // ===========================================================
    // Constants
    // ===========================================================
    private static final String SETTINGS = "DownloadServiceSettings";
    private static final String SETTING_ITEM_ONLY_WIFI = "onlyWifi";
    private static final String SETTING_ITEM_PAUSE_NETWORK_CHANGE = "pauseOnNetworkChange";
    private static final String FLAG_FINISHED = "finished";


    // ===========================================================
    // Fields
    // ===========================================================
    private SharedPreferences mSharedPreferences;


    // ===========================================================
    // Constructors
    // ===========================================================
    public ServicePrefCache(Context context) {
        // MODE_PRIVATE limits the file to this app; every instance opened with this name reads and
        // writes the same stored values.
        mSharedPreferences = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
    }


    // ===========================================================
    // Getter & Setter
    // ===========================================================
    public void setDownloadOnlyWifi(boolean isDownloadOnlyWifi) {
        // commit() writes before returning, so a getter called right after sees the new value; its
        // boolean result is ignored.
        mSharedPreferences.edit().putBoolean(SETTING_ITEM_ONLY_WIFI, isDownloadOnlyWifi).commit();
    }

    public boolean isDownloadOnlyWifi() {
        // A key that was never written reads as false, and the other two getters behave the same
        // way.
        return mSharedPreferences.getBoolean(SETTING_ITEM_ONLY_WIFI, false);
    }

    public void setPauseOnNetworkChange(boolean pause) {
        mSharedPreferences.edit().putBoolean(SETTING_ITEM_PAUSE_NETWORK_CHANGE, pause).commit();
    }

    public boolean isPauseOnNetworkChange() {
        return mSharedPreferences.getBoolean(SETTING_ITEM_PAUSE_NETWORK_CHANGE, false);
    }

    public void setFinished(boolean finished) {
        mSharedPreferences.edit().putBoolean(FLAG_FINISHED, finished).commit();
    }

    public boolean isFinished() {
        return mSharedPreferences.getBoolean(FLAG_FINISHED, false);
    }
}
