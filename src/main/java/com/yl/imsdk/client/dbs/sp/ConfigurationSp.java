package com.yl.imsdk.client.dbs.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Per-user switches (notification, sound, vibration), globally under the key "Global" or per
 * session key, kept in the shared preferences "User_<uid>_ConfigurationSp". Unset switches read
 * false.
 */
public class ConfigurationSp {

    private static ConfigurationSp instance;
    private static int instanceUid;

    private final SharedPreferences sharedPreferences;

    public enum CfgDimension {
        NOTIFICATION,
        SOUND,
        VIBRATION
    }

    /**
     * One instance at a time, for the last uid asked for.
     */
    public static synchronized ConfigurationSp instance(Context ctx, int uid) {
        if (instance == null || instanceUid != uid) {
            instance = new ConfigurationSp(ctx, uid);
            instanceUid = uid;
        }
        return instance;
    }

    private ConfigurationSp(Context ctx, int uid) {
        sharedPreferences = ctx.getApplicationContext()
                .getSharedPreferences("User_" + uid + "_ConfigurationSp", Context.MODE_PRIVATE);
    }

    public void setCfg(String key, CfgDimension dimension, boolean value) {
        sharedPreferences.edit().putBoolean(dimension.name() + key, value).apply();
    }

    public boolean getCfg(String key, CfgDimension dimension) {
        return sharedPreferences.getBoolean(dimension.name() + key, false);
    }
}
