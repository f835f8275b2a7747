/*
 * Reads and writes one string in a private preferences file that the caller names.
 */
package com.prinetra.lib.util;

import android.content.Context;

/**
 * A text kept in a named preferences file.
 */
public class PrefsUtils {

    public static String getString(Context context, String file, String key) {
        // An unset key reads as the empty string.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putString(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
