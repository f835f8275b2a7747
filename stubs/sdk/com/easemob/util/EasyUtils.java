// Stand-in for the Easemob chat SDK 2.x (com.easemob, not served by any registry): whether this
// app is the one in the foreground, read from the system's list of running processes.
package com.easemob.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class EasyUtils {

    public static boolean isAppRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
