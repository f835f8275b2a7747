/*
 * Accepts a post only if characters remain after trimming leading and trailing whitespace.
 */
package com.miverix.lulu.util;

public class RegexUtil {
	public static boolean postRegex(String content) {

		if (content.trim().getBytes().length > 0) {
			return true;
		}

		return false;

	}
}
