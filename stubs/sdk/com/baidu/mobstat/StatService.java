// Stand-in for Baidu mobile statistics (com.baidu.mobstat, not served by any registry): page
// views are not reported anywhere.
package com.baidu.mobstat;

import android.content.Context;
import android.support.v4.app.Fragment;

public class StatService {

    public static void setOn(Context context, int exceptionLog) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Fragment fragment) {
    }

    public static void onPause(Fragment fragment) {
    }
}
