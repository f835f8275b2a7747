package com.prinetra.lib.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of the old screens; an error toast shows the server's message, or its code where
 * the message is empty.
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static void showError(Context context, String message, int code) {
        show(context, message == null || message.length() == 0 ? "error " + code : message);
    }
}
