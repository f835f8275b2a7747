/*
 * Static device and process helpers: an emulator check based on build model strings and the IMEI,
 * and two foreground checks that scan running processes through the application instance's
 * ActivityManager.
 */
package com.miverix.lulu.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.Window;

import com.miverix.lulu.DragonApp;

import java.util.List;

public class Android {

    /**
     * 判断是否是模拟器
     */
    public static boolean isEmulator(Context context) {
        // Any exception here, such as a SecurityException from getDeviceId when the phone-state
        // permission is missing, falls through to false, so the model checks are skipped as well.
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephonyManager.getDeviceId();
            // Each model test matches differently: "sdk" and "google_sdk" must match exactly,
            // "noxw" ignores case (so NOXW matches), and "Droid4X" is a case-sensitive substring;
            // the IMEI is compared only when it is non-null.
            if (Build.MODEL.equals("sdk") || Build.MODEL.equals("google_sdk")
                    || Build.MODEL.equalsIgnoreCase("noxw") || Build.MODEL.contains("Droid4X")
                    || imei != null && imei.equals("000000000000000")) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isSimReady(Context context) {
        return false;
    }

    public static boolean isApkVerify(Context context, String filePath) {
        return false;

    }

    public static void hideNavigationBar(Window window) {

    }

    public static boolean copy(String value, Context context) {
        return false;
    }

    public static String contentUriToPath(Activity activity, String name) {
        return "";
    }

    public static boolean isOnForeground(String className) {
        // Compares processName with the argument and returns true on the first process that also
        // has foreground importance; a null process list yields false.
        ActivityManager am = (ActivityManager) DragonApp.INSTANCE.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.processName.equals(className)
                        && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;

    }

    public static boolean isOnForeground() {
        ActivityManager am = (ActivityManager) DragonApp.INSTANCE.getSystemService(Context.ACTIVITY_SERVICE);
        // Runs the same scan as the one-argument overload, using a fixed process name equal to
        // this code's base package.
        String className = "com.miverix.lulu";

        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.processName.equals(className)
                        && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }

        return false;

    }
}
