/*
 * Turns text codes such as "{:3_41:}" or ":)" into inline images in an Android Spannable. At class
 * load a static block compiles each code into a literal regex and maps it to a drawable resource
 * id. addSmiles scans a Spannable with every pattern and places an ImageSpan over each match,
 * getSmiledText wraps a plain CharSequence and runs addSmiles on it, and containsKey reports
 * whether a string holds any code. The map is only written during class initialisation and is only
 * read afterwards, so callers need no setup call.
 */
package com.miverix.lulu.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.miverix.lulu.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DDXUtils {

	/**
	 * Shared factory used by getSmiledText to turn any CharSequence into a Spannable that spans
	 * can be attached to.
	 */
	private static final Spannable.Factory spannableFactory = Spannable.Factory
			.getInstance();

	/**
	 * Pattern-to-drawable table filled by the static block. Because it is a HashMap, addSmiles and
	 * containsKey visit the patterns in no guaranteed order, which matters when two codes cover
	 * overlapping text.
	 */
	private static final Map<Pattern, Integer> emoticons = new HashMap<Pattern, Integer>();
	
	/**
	 * Brace-wrapped codes; the digits after the underscore are matched literally and need not
	 * equal the numeric suffix of the constant name.
	 */
	public static final String ddx_01 = "{:3_41:}";
	public static final String ddx_02 = "{:3_42:}";
	public static final String ddx_03 = "{:3_43:}";
	public static final String ddx_04 = "{:3_44:}";
	public static final String ddx_05 = "{:3_45:}";
	public static final String ddx_06 = "{:3_46:}";
	public static final String ddx_07 = "{:3_47:}";
	public static final String ddx_08 = "{:3_48:}";
	public static final String ddx_09 = "{:3_49:}";
	public static final String ddx_10 = "{:3_50:}";
	public static final String ddx_11 = "{:3_51:}";
	public static final String ddx_12 = "{:3_52:}";
	public static final String ddx_13 = "{:3_53:}";
	public static final String ddx_14 = "{:3_54:}";
	public static final String ddx_15 = "{:3_55:}";
	public static final String ddx_16 = "{:3_56:}";
	public static final String ddx_17 = "{:3_57:}";
	public static final String ddx_18 = "{:3_58:}";
	public static final String ddx_19 = "{:3_59:}";
	public static final String ddx_20 = "{:3_60:}";
	public static final String ddx_21 = "{:3_61:}";
	public static final String ddx_22 = "{:3_62:}";
	public static final String ddx_23 = "{:3_63:}";
	public static final String ddx_24 = "{:3_64:}";

	/**
	 * Second set of brace-wrapped codes, each tied to the same-named monkey drawable below.
	 */
	public static final String monkey_01 = "{:2_25:}";
	public static final String monkey_02 = "{:2_26:}";
	public static final String monkey_03 = "{:2_27:}";
	public static final String monkey_04 = "{:2_28:}";
	public static final String monkey_05 = "{:2_29:}";
	public static final String monkey_06 = "{:2_30:}";
	public static final String monkey_07 = "{:2_31:}";
	public static final String monkey_08 = "{:2_32:}";
	public static final String monkey_09 = "{:2_33:}";
	public static final String monkey_10 = "{:2_34:}";
	public static final String monkey_11 = "{:2_35:}";
	public static final String monkey_12 = "{:2_36:}";
	public static final String monkey_13 = "{:2_37:}";
	public static final String monkey_14 = "{:2_38:}";
	public static final String monkey_15 = "{:2_39:}";
	public static final String monkey_16 = "{:2_40:}";

	/**
	 * Short text emoticons. Matching is case-sensitive and literal, so ":d" does not match ":D".
	 */
	public static final String smile = ":)";// 微笑
	public static final String sad = ":(";// 伤心
	public static final String biggrin = ":D";// 大笑
	public static final String cry = ":'(";// 哭
	public static final String huffy = ":@";
	public static final String shocked = ":o";// 惊讶
	public static final String tongue = ":P";// 吐舌

	public static final String shy = ":$";// 害羞
	public static final String titter = ";P";// 偷笑
	public static final String sweat = ":L";// 汗
	public static final String mad = ":Q";// 生气:Q
	public static final String lol = ":lol";// 爆笑

	public static final String loveliness = ":loveliness:";// 可爱
	public static final String funk = ":funk:";// 鄙视
	public static final String curse = ":curse:";// 诅咒
	public static final String dizzy = ":dizzy:";// 晕
	public static final String shutup = ":shutup:";// 闭嘴

	public static final String sleepy = ":sleepy:";// 睡
	public static final String hug = ":hug:";// 抱抱
	public static final String victory = ":victory:";// 胜利
	public static final String time = ":time:";// 定时
	public static final String kiss = ":kiss:";// 吻
	public static final String handshake = ":handshake";// 握手
	public static final String call = ":call:";// 电话联系

	static {
		 // Each call adds a separate map entry: Pattern does not override equals, so even a
		 // repeated code string would produce a second key rather than replace the first.
		 addPattern(emoticons, ddx_01, R.drawable.ddx_01);
		 addPattern(emoticons, ddx_02, R.drawable.ddx_02);
		 addPattern(emoticons, ddx_03, R.drawable.ddx_03);
		 addPattern(emoticons, ddx_04, R.drawable.ddx_04);
		 addPattern(emoticons, ddx_05, R.drawable.ddx_05);
		 addPattern(emoticons, ddx_06, R.drawable.ddx_06);
		 addPattern(emoticons, ddx_07, R.drawable.ddx_07);
		 addPattern(emoticons, ddx_08, R.drawable.ddx_08);
		 addPattern(emoticons, ddx_09, R.drawable.ddx_09);
		 addPattern(emoticons, ddx_10, R.drawable.ddx_10);
		 addPattern(emoticons, ddx_11, R.drawable.ddx_11);
		 addPattern(emoticons, ddx_12, R.drawable.ddx_12);
		 addPattern(emoticons, ddx_13, R.drawable.ddx_13);
		 addPattern(emoticons, ddx_14, R.drawable.ddx_14);
		 addPattern(emoticons, ddx_15, R.drawable.ddx_15);
		 addPattern(emoticons, ddx_16, R.drawable.ddx_16);
		 addPattern(emoticons, ddx_17, R.drawable.ddx_17);
		 addPattern(emoticons, ddx_18, R.drawable.ddx_18);
		 addPattern(emoticons, ddx_19, R.drawable.ddx_19);
		 addPattern(emoticons, ddx_20, R.drawable.ddx_20);
		 addPattern(emoticons, ddx_21, R.drawable.ddx_21);
		 addPattern(emoticons, ddx_22, R.drawable.ddx_22);
		 addPattern(emoticons, ddx_23, R.drawable.ddx_23);
		 addPattern(emoticons, ddx_24, R.drawable.ddx_24);
		 
		 addPattern(emoticons, monkey_01, R.drawable.monkey_01);
		 addPattern(emoticons, monkey_02, R.drawable.monkey_02);
		 addPattern(emoticons, monkey_03, R.drawable.monkey_03);
		 addPattern(emoticons, monkey_04, R.drawable.monkey_04);
		 addPattern(emoticons, monkey_05, R.drawable.monkey_05);
		 addPattern(emoticons, monkey_06, R.drawable.monkey_06);
		 addPattern(emoticons, monkey_07, R.drawable.monkey_07);
		 addPattern(emoticons, monkey_08, R.drawable.monkey_08);
		 addPattern(emoticons, monkey_09, R.drawable.monkey_09);
		 addPattern(emoticons, monkey_10, R.drawable.monkey_10);
		 addPattern(emoticons, monkey_11, R.drawable.monkey_11);
		 addPattern(emoticons, monkey_12, R.drawable.monkey_12);
		 addPattern(emoticons, monkey_13, R.drawable.monkey_13);
		 addPattern(emoticons, monkey_14, R.drawable.monkey_14);
		 addPattern(emoticons, monkey_15, R.drawable.monkey_15);
		 addPattern(emoticons, monkey_16, R.drawable.monkey_16);


		addPattern(emoticons, smile, R.drawable.smile);
		addPattern(emoticons, sad, R.drawable.sad);
		addPattern(emoticons, biggrin, R.drawable.biggrin);
		addPattern(emoticons, cry, R.drawable.cry);
		addPattern(emoticons, huffy, R.drawable.huffy);
		addPattern(emoticons, shocked, R.drawable.shocked);
		addPattern(emoticons, tongue, R.drawable.tongue);
		addPattern(emoticons, shy, R.drawable.shy);
		addPattern(emoticons, titter, R.drawable.titter);
		addPattern(emoticons, sweat, R.drawable.sweat);
		addPattern(emoticons, mad, R.drawable.mad);
		addPattern(emoticons, lol, R.drawable.lol);//爆笑

		addPattern(emoticons, loveliness, R.drawable.loveliness);// 可爱
		addPattern(emoticons, funk, R.drawable.funk);// 鄙视
		addPattern(emoticons, curse, R.drawable.curse);// 诅咒
		addPattern(emoticons, dizzy, R.drawable.dizzy);// 晕
		addPattern(emoticons, shutup, R.drawable.shutup);// 闭嘴

		addPattern(emoticons, sleepy, R.drawable.sleepy);// 睡
		addPattern(emoticons, hug, R.drawable.hug);// 抱抱
		addPattern(emoticons, victory, R.drawable.victory);// 胜利
		addPattern(emoticons, time, R.drawable.time);// 定时
		addPattern(emoticons, kiss, R.drawable.kiss);// 吻
		addPattern(emoticons, handshake, R.drawable.handshake);// 握手
		addPattern(emoticons, call, R.drawable.call);// 电话联系
	}

	/**
	 * 添加表情
	 */
	private static void addPattern(Map<Pattern, Integer> map, String smile,
			int resource) {
		// Quoting is required because the codes contain regex metacharacters; unquoted, ":)" would
		// fail to compile because of the unmatched parenthesis, and "{:3_41:}" would be read with
		// braces as syntax.
		map.put(Pattern.compile(Pattern.quote(smile)), resource);
	}

	/**
	 * 替换表情
	 */
	public static boolean addSmiles(Context context, Spannable spannable) {
		// Becomes true once at least one ImageSpan has been set; a Spannable with no codes returns
		// false and is left unchanged.
		boolean hasChanges = false;
		for (Entry<Pattern, Integer> entry : emoticons.entrySet()) {
			// The matcher reads the Spannable as a CharSequence, so offsets from start() and end()
			// are the character positions used for the spans.
			Matcher matcher = entry.getKey().matcher(spannable);
			// find() moves forward past each match, so in ":):)" the smile pattern matches at 0–2
			// and then at 2–4, and each match gets its own span.
			while (matcher.find()) {
				// A match is only decorated if every ImageSpan already touching its range lies
				// fully inside it.
				boolean set = true;
				// getSpans returns every ImageSpan overlapping the match. A span wholly inside the
				// match, for example from an earlier pass, is removed so the new image replaces
				// it.
				for (ImageSpan span : spannable.getSpans(matcher.start(),
						matcher.end(), ImageSpan.class))
					if (spannable.getSpanStart(span) >= matcher.start()
							&& spannable.getSpanEnd(span) <= matcher.end())
						spannable.removeSpan(span);
					else {
						// A span reaching past either end of the match means this text already
						// belongs to a wider image, so the match is left without a new span.
						set = false;
						break;
					}
				// Reached with set still true when no overlapping span existed, or when all of
				// them lay inside the match and were removed.
				if (set) {
					hasChanges = true;
					// SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed directly before or after the code
					// out of the image span.
					spannable.setSpan(new ImageSpan(context, entry.getValue()),
							matcher.start(), matcher.end(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
		// Callers can use this to decide whether the text needs redisplaying.
		return hasChanges;
	}

	public static Spannable getSmiledText(Context context, CharSequence text) {

		// Gives a Spannable view of the input so spans can be attached whatever CharSequence type
		// was passed in.
		Spannable spannable = spannableFactory.newSpannable(text);

		// The true or false result from addSmiles is not used here; the Spannable is returned
		// either way.
		addSmiles(context, spannable);

		return spannable;
	}
	
	/**
	 * Tests for a code anywhere in the string, not for an exact key: "hi :) there" returns true
	 * because find() matches the ":)" inside it.
	 */
	public static boolean containsKey(String key){
		boolean b = false;
		for (Entry<Pattern, Integer> entry : emoticons.entrySet()) {
			Matcher matcher = entry.getKey().matcher(key);
			// Stops at the first pattern found, so the result does not depend on the HashMap's
			// iteration order.
			if (matcher.find()) {
				b = true;
				break;
			}
		}
		return b;
	}
}
