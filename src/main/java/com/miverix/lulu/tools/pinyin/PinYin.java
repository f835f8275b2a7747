/*
 * Converts text to ASCII Latin through one lazily built ICU transliterator and removes the spaces.
 * getPinYin stores the result in upper case, and CParser reads it in lower case.
 */
package com.miverix.lulu.tools.pinyin;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音（联系人排序与检索用）
 */
public class PinYin {

    private static Transliterator sTransliterator;

    /**
     * 拼音结果
     */
    public static class PinYinElement {
        public String pinyin = "";
    }

    /**
     * 转成拼音，写入 element.pinyin（大写，无空格）
     */
    public static void getPinYin(String name, PinYinElement element) {
        element.pinyin = toPinyin(name).toUpperCase();
    }

    static synchronized String toPinyin(String name) {
        if (name == null) {
            return "";
        }
        // The transliterator is built on the first call and then reused; synchronized guards both
        // its creation and every use of the shared instance.
        if (sTransliterator == null) {
            sTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return sTransliterator.transliterate(name).replace(" ", "");
    }
}
