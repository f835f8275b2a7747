package com.belvaro.lulu.util;

import android.text.TextUtils;

import com.miverix.lulu.tools.pinyin.CParser;

/**
 * The first letter of a name's pinyin, to sort and group names under.
 */
public class PinyinUtils {

    private static final PinyinUtils INSTANCE = new PinyinUtils();

    public static PinyinUtils getInstance() {
        return INSTANCE;
    }

    /** The first letter of the name's pinyin, lower case; '#' for an empty name. */
    public char getFirstLetter(String name) {
        String pinyin = TextUtils.isEmpty(name) ? "" : CParser.getInstance().getSelling(name);
        return pinyin.isEmpty() ? '#' : pinyin.charAt(0);
    }
}
