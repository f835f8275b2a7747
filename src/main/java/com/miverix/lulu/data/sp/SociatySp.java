/*
 * Lazily created singleton that stores the guild level name in the preferences file sociaty.ini.
 * init must be called with a Context before either accessor, because both pass ctx to
 * PreferenceHelper.
 */
package com.miverix.lulu.data.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.yl.lib.tools.PreferenceHelper;

public class SociatySp {

    private SociatySp() {
    }

    private static SociatySp sp;

    /**
     * Creates the instance on the first call and returns that same one afterwards; there is no
     * locking around the null check.
     */
    public static SociatySp getInstance() {
        if (sp == null) {
            sp = new SociatySp();
        }
        return sp;
    }

    private Context ctx;

    /**
     * SharePreferences文件名
     */
    private final String fileName = "sociaty.ini";

    SharedPreferences sharedPreferences;

    /**
     * Calling init again replaces the stored Context used by later reads and writes.
     */
    public void init(Context ctx) {
        this.ctx = ctx;
        this.sharedPreferences = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void setSociatyLvName(String sociatyLvName) {
        PreferenceHelper.write(ctx, fileName, "sociatyLvName", sociatyLvName);
    }


    public String getSociatyLvName() {
        return PreferenceHelper.readString(ctx, fileName, "sociatyLvName");
    }

}
