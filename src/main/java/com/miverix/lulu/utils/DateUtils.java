package com.miverix.lulu.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the older app. The server sends times as Unix timestamps in seconds.
 */
public class DateUtils {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_SHORT = "MM-dd";
    private static final String TIME = "yyyy-MM-dd HH:mm";

    private static String format(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /** A timestamp given as text, formatted; text that is no number is shown as it is. */
    private static String format(String pattern, String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        try {
            return format(pattern, Long.parseLong(seconds.trim()));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    public static String formatDate(Long seconds) {
        return seconds == null ? "" : format(DATE, seconds);
    }

    public static String formatDate(String seconds) {
        return format(DATE, seconds);
    }

    public static String formatDateShort(String seconds) {
        return format(DATE_SHORT, seconds);
    }

    public static String formatTime(String seconds) {
        return format(TIME, seconds);
    }

    /** Reads a yyyy-MM-dd text; today where it is not one. */
    public static Date parseDate(String date) {
        try {
            return new SimpleDateFormat(DATE, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return new Date();
        }
    }
}
