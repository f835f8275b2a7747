/*
 * Shows short toasts from text or a string resource, skipping a null context or empty text.
 */
package com.miverix.lulu.tools;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 提示工具类
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        if (context == null) {
            return;
        }
        // Goes through the text overload, so an empty string resource is skipped too.
        show(context, context.getString(resId));
    }
}
