package com.miverix.lulu.util;

import java.util.regex.Pattern;

/**
 * Text helpers of the older lists.
 */
public class StringUtils {

	private static final Pattern BLANK = Pattern.compile("\\s*|\t|\r|\n");

	/** The text without spaces, tabs and line breaks. */
	public static String replaceBlank(String text) {
		return text == null ? "" : BLANK.matcher(text).replaceAll("");
	}

	/** The text cut to at most length characters, with "..." when cut. */
	public static String cutStr(String text, int length) {
		if (text == null || text.length() <= length) {
			return text;
		}
		return text.substring(0, length) + "...";
	}
}
