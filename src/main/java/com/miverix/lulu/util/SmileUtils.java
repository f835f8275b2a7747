/*
 * Turns smiley codes of the form [ee_N] in a text into image spans of the drawables named ee_N,
 * and tells whether a text is exactly one such code. CODE finds the candidate codes, and
 * containsKey narrows them to the numbers 1 to 35 that the ee_ fields list. getSmiledText calls
 * containsKey on each match before it looks up the drawable by name.
 */
package com.miverix.lulu.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The smileys of the post editor: each field ee_1 to ee_35 is the code written into the text for
 * the drawable of the same name (the editor looks the fields up by name).
 */
public class SmileUtils {

	public static final String ee_1 = "[ee_1]";
	public static final String ee_2 = "[ee_2]";
	public static final String ee_3 = "[ee_3]";
	public static final String ee_4 = "[ee_4]";
	public static final String ee_5 = "[ee_5]";
	public static final String ee_6 = "[ee_6]";
	public static final String ee_7 = "[ee_7]";
	public static final String ee_8 = "[ee_8]";
	public static final String ee_9 = "[ee_9]";
	public static final String ee_10 = "[ee_10]";
	public static final String ee_11 = "[ee_11]";
	public static final String ee_12 = "[ee_12]";
	public static final String ee_13 = "[ee_13]";
	public static final String ee_14 = "[ee_14]";
	public static final String ee_15 = "[ee_15]";
	public static final String ee_16 = "[ee_16]";
	public static final String ee_17 = "[ee_17]";
	public static final String ee_18 = "[ee_18]";
	public static final String ee_19 = "[ee_19]";
	public static final String ee_20 = "[ee_20]";
	public static final String ee_21 = "[ee_21]";
	public static final String ee_22 = "[ee_22]";
	public static final String ee_23 = "[ee_23]";
	public static final String ee_24 = "[ee_24]";
	public static final String ee_25 = "[ee_25]";
	public static final String ee_26 = "[ee_26]";
	public static final String ee_27 = "[ee_27]";
	public static final String ee_28 = "[ee_28]";
	public static final String ee_29 = "[ee_29]";
	public static final String ee_30 = "[ee_30]";
	public static final String ee_31 = "[ee_31]";
	public static final String ee_32 = "[ee_32]";
	public static final String ee_33 = "[ee_33]";
	public static final String ee_34 = "[ee_34]";
	public static final String ee_35 = "[ee_35]";

	/**
	 * Group 1 holds only the digits, so both methods read the number and build the drawable name
	 * from it without stripping the brackets.
	 */
	private static final Pattern CODE = Pattern.compile("\\[ee_(\\d+)\\]");

	/** Whether the text is one smiley's code. */
	public static boolean containsKey(String key) {
		Matcher matcher = CODE.matcher(key);
		// matches() needs the whole text to be a code, so "a[ee_3]" gives false; the number must
		// also lie within 1 to 35, so "[ee_36]" gives false even though it fits the pattern.
		return matcher.matches() && Integer.parseInt(matcher.group(1)) >= 1 && Integer.parseInt(matcher.group(1)) <= 35;
	}

	/** The text with each smiley code shown as its image. */
	public static Spannable getSmiledText(Context context, String text) {
		Spannable spannable = new SpannableString(text);
		Matcher matcher = CODE.matcher(text);
		// find() walks the codes from left to right; a code out of range keeps no span and stays
		// plain text, e.g. "hi [ee_99]" is shown unchanged.
		while (matcher.find()) {
			if (containsKey(matcher.group())) {
				int resId = context.getResources().getIdentifier("ee_" + matcher.group(1), "drawable",
						context.getPackageName());
				// The span covers the whole code, brackets included, so the picture stands in for
				// all of it while the text underneath still holds the code.
				spannable.setSpan(new ImageSpan(context, resId), matcher.start(), matcher.end(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spannable;
	}
}
