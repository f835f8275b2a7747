// Stand-in for the Easemob chat SDK 2.x (com.easemob, not served by any registry): its logger,
// handed on to android.util.Log.
package com.easemob.util;

import android.util.Log;

public class EMLog {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
