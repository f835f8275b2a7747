/*
 * Static reads and writes against a SharedPreferences file picked by name, opened in MODE_PRIVATE
 * on every call. Reads return the given default, or "", 0 or false, when the key is missing. Every
 * write commits at once and blocks until the value is stored.
 */
package com.yl.lib.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in a named SharedPreferences file.
 */
public class PreferenceHelper {

    private static SharedPreferences prefs(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static String readString(Context context, String fileName, String key) {
        return readString(context, fileName, key, "");
    }

    public static String readString(Context context, String fileName, String key, String defValue) {
        // Reading a key that was stored with another type throws ClassCastException, as
        // SharedPreferences does.
        return prefs(context, fileName).getString(key, defValue);
    }

    public static int readInt(Context context, String fileName, String key, int defValue) {
        return prefs(context, fileName).getInt(key, defValue);
    }

    public static long readLong(Context context, String fileName, String key) {
        // A missing key reads as 0.
        return prefs(context, fileName).getLong(key, 0L);
    }

    public static boolean readBoolean(Context context, String fileName, String key) {
        return readBoolean(context, fileName, key, false);
    }

    public static boolean readBoolean(Context context, String fileName, String key, boolean defValue) {
        return prefs(context, fileName).getBoolean(key, defValue);
    }

    public static void write(Context context, String fileName, String key, String value) {
        // commit() writes to storage synchronously and returns a result that is ignored here.
        prefs(context, fileName).edit().putString(key, value).commit();
    }

    public static void write(Context context, String fileName, String key, int value) {
        prefs(context, fileName).edit().putInt(key, value).commit();
    }

    public static void write(Context context, String fileName, String key, long value) {
        prefs(context, fileName).edit().putLong(key, value).commit();
    }

    public static void write(Context context, String fileName, String key, boolean value) {
        prefs(context, fileName).edit().putBoolean(key, value).commit();
    }

    /** Removes every value of the file. */
    public static void clean(Context context, String fileName) {
        // Clears only the named file; other preference files stay as they are.
        prefs(context, fileName).edit().clear().commit();
    }
}
