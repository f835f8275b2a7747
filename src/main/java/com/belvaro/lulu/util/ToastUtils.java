/*
 * Every variant ends in Toast.makeText(...).show(); showToast and the two-argument showTip only
 * forward to show, which uses LENGTH_SHORT.
 */
package com.belvaro.lulu.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a toast, short unless a duration is given; a text or a string resource.
 */
public class ToastUtils {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int textId) {
        // textId is a string resource id, resolved through the context by makeText.
        Toast.makeText(context, textId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void showTip(Context context, String text) {
        show(context, text);
    }

    public static void showTip(Context context, int textId) {
        show(context, textId);
    }

    /**
     * duration goes to makeText unchanged; Toast takes LENGTH_SHORT or LENGTH_LONG.
     */
    public static void showTip(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showTip(Context context, int textId, int duration) {
        Toast.makeText(context, textId, duration).show();
    }
}
