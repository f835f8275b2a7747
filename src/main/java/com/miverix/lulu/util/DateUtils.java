package com.miverix.lulu.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the older screens. The server sends times as seconds since the epoch, in strings.
 */
public class DateUtils {

	private static String format(long millis, String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
	}

	private static long seconds(String seconds) {
		return Long.parseLong(seconds.trim()) * 1000L;
	}

	/** The time in milliseconds, in the given pattern. */
	public static String GetTimestamp(String millis, String pattern) {
		return format(Long.parseLong(millis.trim()), pattern);
	}

	public static String GetTimestamp(String seconds) {
		return format(seconds(seconds), "yyyy-MM-dd HH:mm");
	}

	public static String GetTimestampByDate(String seconds) {
		return format(seconds(seconds), "yyyy-MM-dd");
	}

	public static String GetChineseTimestamp(String seconds) {
		return format(seconds(seconds), "MM月dd日 HH:mm");
	}

	public static String ConvertDataByTimestamp(String seconds) {
		return format(seconds(seconds), "yyyy-MM-dd");
	}

	public static String ConvertTimestampToString(long seconds) {
		return format(seconds * 1000L, "yyyy-MM-dd HH:mm");
	}

	/** The time in milliseconds: type 1 as month, day and time, else as the date. */
	public static String PostDate(long millis, int type) {
		return format(millis, type == 1 ? "MM-dd HH:mm" : "yyyy-MM-dd");
	}

	public static String getStringDate() {
		return format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
	}

	public static String getStringDateShort() {
		return format(System.currentTimeMillis(), "yyyy-MM-dd");
	}

	public static String getStringDateShort(String seconds) {
		return format(seconds(seconds), "yyyy-MM-dd");
	}

	/** The day (yyyy-MM-dd) as seconds since the epoch, in a string; "0" when it is no day. */
	public static String ConvertDateToTimestamp(String date) {
		try {
			return String.valueOf(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime() / 1000L);
		} catch (ParseException e) {
			return "0";
		}
	}

	public static boolean isInRange(long seconds, long start, long end) {
		return seconds >= start && seconds <= end;
	}

	/** What is left from now to end (both in seconds) as HH:mm:ss, "00:00:00" once past. */
	public static String getTwoDays(String end, String now) {
		long left = Math.max(0, Long.parseLong(end) - Long.parseLong(now));
		return String.format(Locale.CHINA, "%02d:%02d:%02d", left / 3600, left % 3600 / 60, left % 60);
	}
}
