/*
 * Formats server timestamps, which are in seconds, as dates and relative times, and parses date
 * text back; every formatter is created per call with the China locale.
 */
package com.miverix.lulu.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类，服务器时间戳单位为秒
 */
public class DateUtil {

    /**
     * The interval constants are in seconds, matching the timestamps.
     */
    private static final long MINUTE = 60;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 时间戳(秒) -> yyyy-MM-dd
     */
    public static String ConvertTimestampToString(long timestamp) {
        // Seconds times 1000 gives the milliseconds that Date expects.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(timestamp * 1000));
    }

    /**
     * 时间戳(秒) -> yyyy/MM/dd
     */
    public static String strampToString(long timestamp) {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(new Date(timestamp * 1000));
    }

    /**
     * 时间戳(秒) -> MM月dd日
     */
    public static String strampToStringDate(long timestamp) {
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date(timestamp * 1000));
    }

    /**
     * yyyy-MM-dd[ HH:mm] -> Date
     */
    public static Date strToDate(String str) {
        // Text longer than 10 characters, such as a date followed by a time, uses the pattern with
        // hours and minutes.
        String pattern = str != null && str.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            // Unparseable text yields the current time instead of failing.
            return new Date();
        }
    }

    /**
     * 距今多久：刚刚、x分钟前、x小时前、x天前，更早显示日期
     */
    public static String getDiffTime(long timestamp) {
        // Both sides are in seconds; a timestamp in the future gives a negative diff, which falls
        // in the first branch.
        long diff = System.currentTimeMillis() / 1000 - timestamp;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            // Example: a diff of 7200 seconds gives 7200 / 3600 = 2 hours.
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return ConvertTimestampToString(timestamp);
    }

    /**
     * 会话时间：今天显示时分，昨天显示“昨天”，更早显示日期
     */
    public static String getSessionTime(int timestamp) {
        Calendar msg = Calendar.getInstance();
        // The long multiplier keeps the product from overflowing int, which would happen for any
        // timestamp above 2,147,483.
        msg.setTimeInMillis(timestamp * 1000L);
        Calendar today = Calendar.getInstance();
        if (msg.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            // Day of year is compared only within one year, so a message from the last day of the
            // previous year shows the full date rather than yesterday.
            int days = today.get(Calendar.DAY_OF_YEAR) - msg.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return new SimpleDateFormat("HH:mm", Locale.CHINA).format(msg.getTime());
            } else if (days == 1) {
                return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(msg.getTime());
            }
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(msg.getTime());
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(msg.getTime());
    }

    /**
     * @return 今天零点的毫秒时间
     */
    public static long getTimesmorning() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
}
