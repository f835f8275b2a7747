/*
 * Each call opens the named file through getSharedPreferences in private mode, so the file belongs
 * to this app; reads fall back to null for text and 0 for numbers, and writes go through apply.
 */
package com.belvaro.lulu.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept under a key in a named preferences file.
 */
public class SharedPrefs {

    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String file, String key) {
        return getString(context, file, key, null);
    }

    public static String getString(Context context, String file, String key, String defValue) {
        return prefs(context, file).getString(key, defValue);
    }

    public static String getValue(Context context, String file, String key) {
        return getString(context, file, key, null);
    }

    public static int getInt(Context context, String file, String key) {
        return prefs(context, file).getInt(key, 0);
    }

    public static void putInt(Context context, String file, String key, int value) {
        // apply returns at once and saves to disk in the background; later reads in this process
        // already see the new value.
        prefs(context, file).edit().putInt(key, value).apply();
    }

    /** Empties the whole file. */
    public static void remove(Context context, String file) {
        // clear drops every key in the file, not only one.
        prefs(context, file).edit().clear().apply();
    }
}
