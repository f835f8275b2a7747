/*
 * One shared instance returns PinYin's transliteration in lower case, and null input gives an
 * empty string.
 */
package com.miverix.lulu.tools.pinyin;

/**
 * 汉字 -> 拼音字符串（小写），用于按拼音搜索
 */
public class CParser {

    private static final CParser INSTANCE = new CParser();

    public static CParser getInstance() {
        return INSTANCE;
    }

    public String getSelling(String chs) {
        return PinYin.toPinyin(chs).toLowerCase();
    }
}
