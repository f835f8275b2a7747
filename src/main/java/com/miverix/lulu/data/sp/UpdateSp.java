/*
 * Lazily created singleton that saves and reads two int version codes, the newest and the lowest,
 * in update.ini through PreferenceHelper. init must supply the Context before any getter or setter
 * runs.
 */
package com.miverix.lulu.data.sp;

import android.content.Context;

import com.yl.lib.tools.PreferenceHelper;

public class UpdateSp {


    private UpdateSp() {
    }

    private static UpdateSp sp;

    public static UpdateSp getInstance() {
        if (sp == null) {
            sp = new UpdateSp();
        }
        return sp;
    }

    private Context ctx;

    /**
     * SharePreferences文件名
     */
    private final String fileName = "update.ini";

    private final String keyNewVersion = "key_new_version";
    private final String keyLowVersion = "key_low_version";


    public void init(Context ctx) {
        this.ctx = ctx;
    }

    public void setNewVerison(int versionCode) {
        PreferenceHelper.write(ctx, fileName, keyNewVersion, versionCode);
    }

    public void setLowVersion(int lowVerisonCode) {
        PreferenceHelper.write(ctx, fileName, keyLowVersion, lowVerisonCode);
    }

    /**
     * Returns -1 when no newest version has been saved.
     */
    public int getNewVerison() {
        return PreferenceHelper.readInt(ctx, fileName, keyNewVersion, -1);
    }

    /**
     * Returns -2 when unset, one below the newest-version default, so with nothing saved the low
     * version reads as smaller than the new one.
     */
    public int getLowVersion() {
        return PreferenceHelper.readInt(ctx, fileName, keyLowVersion, -2);
    }

}
