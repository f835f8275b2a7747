package com.prinetra.lib.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.obsadex.android.artemis.frame.base.AppContextUtil;

/**
 * This device as the old API names it: the Android id.
 */
public class DeviceInfo {

    private static DeviceInfo instance;

    public static synchronized DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    public String getDeviceId() {
        return Settings.Secure.getString(AppContextUtil.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** 1 once the first launch's guide pages have been shown on this device. */
    public int getLaunchFlag() {
        return prefs().getInt("launch_flag", 0);
    }

    public void setLaunchFlag(int flag) {
        prefs().edit().putInt("launch_flag", flag).apply();
    }

    private SharedPreferences prefs() {
        return AppContextUtil.getContext().getSharedPreferences("DeviceInfo", Context.MODE_PRIVATE);
    }
}
