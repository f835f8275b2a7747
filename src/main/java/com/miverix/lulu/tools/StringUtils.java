/*
 * Checks strings for emptiness and emoji and joins lists with commas.
 */
package com.miverix.lulu.tools;

import android.text.TextUtils;

import java.util.List;

/**
 * 字符串工具类
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        // The literal text "null" also counts as empty.
        return TextUtils.isEmpty(str) || "null".equals(str);
    }

    /**
     * 是否含有表情（非 BMP 字符或符号区）
     */
    public static boolean containsEmoji(String source) {
        if (source == null) {
            return false;
        }
        // Steps by code point so a surrogate pair is read as one value above 0xFFFF.
        for (int i = 0; i < source.length(); ) {
            int cp = source.codePointAt(i);
            if (cp > 0xFFFF || (cp >= 0x2600 && cp <= 0x27BF)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    /**
     * 列表 -> 逗号分隔的字符串
     */
    public static String ListToString(List<?> list) {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object o : list) {
            // A comma goes only between items: [1, 2] gives "1,2" and an empty list gives an empty
            // string.
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(o);
        }
        return sb.toString();
    }
}
