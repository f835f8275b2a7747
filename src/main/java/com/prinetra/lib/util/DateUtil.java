package com.prinetra.lib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the old API, which sends times in seconds.
 */
public class DateUtil {

    public static String formatDate(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** The same for a time sent as text; an empty or unreadable one shows as it is. */
    public static String formatDate(String seconds) {
        try {
            return formatDate(Long.parseLong(seconds));
        } catch (NumberFormatException e) {
            return seconds == null ? "" : seconds;
        }
    }

    /** A time sent as seconds in text, with the hour and minute. */
    public static String formatTime(String seconds) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
        } catch (NumberFormatException e) {
            return seconds == null ? "" : seconds;
        }
    }

    /** A date as formatDate writes it (yyyy-MM-dd); today where the text can't be read. */
    public static Date parseDate(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return new Date();
        }
    }
}
