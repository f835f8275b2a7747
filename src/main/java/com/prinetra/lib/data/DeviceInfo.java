package com.prinetra.lib.data;

import android.provider.Settings;

import com.miverix.lulu.DragonApp;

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
        return Settings.Secure.getString(DragonApp.INSTANCE.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
