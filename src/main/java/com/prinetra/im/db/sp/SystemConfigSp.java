/*
 * Stores one string per SysCfgDimension, under the constant's name, in a private preferences file.
 */
package com.prinetra.im.db.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The IM's system settings (the login server's address), kept in the shared preferences
 * "SystemConfigSp"; init must run first.
 */
public class SystemConfigSp {

    public enum SysCfgDimension {
        LOGINSERVER
    }

    private static SystemConfigSp instance;

    private SharedPreferences sharedPreferences;

    public static synchronized SystemConfigSp instance() {
        if (instance == null) {
            instance = new SystemConfigSp();
        }
        return instance;
    }

    public void init(Context context) {
        sharedPreferences = context.getSharedPreferences("SystemConfigSp", Context.MODE_PRIVATE);
    }

    public String getStrConfig(SysCfgDimension dimension) {
        // Null when the key was never set, e.g. before setStrConfig(LOGINSERVER, ...) first runs.
        return sharedPreferences.getString(dimension.name(), null);
    }

    public void setStrConfig(SysCfgDimension dimension, String value) {
        // apply writes to disk in the background, but later reads through this instance already
        // see the new value.
        sharedPreferences.edit().putString(dimension.name(), value).apply();
    }
}
