/*
 * Joins brand, model, Android release, SDK level and screen pixel size into one line, for example
 * "brand model, Android 9 (SDK 28), 1080x1920".
 */
package com.yl.lib.tools;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;

/** A one-line description of the device, sent with crash reports. */
public class PhoneInfo {

    private final Activity mActivity;

    public PhoneInfo(Activity activity) {
        mActivity = activity;
    }

    public String getPhoneInfo() {
        DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
        return Build.BRAND + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (SDK " + Build.VERSION.SDK_INT + "), " + metrics.widthPixels + "x" + metrics.heightPixels;
    }
}
