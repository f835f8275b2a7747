package com.prinetra.lib.util;

import android.content.Context;

/**
 * Writes a value to one of the app's preferences files.
 */
public class SpHelper {

    public static void putInt(Context context, String file, String key, Integer value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
