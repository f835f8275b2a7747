package com.prinetra.im.util.pinyin;

import com.miverix.lulu.tools.pinyin.CParser;

/**
 * Pinyin index of a name, kept by the contact models.
 */
public class PinyinIndexer {

    /** The pinyin of one name. */
    public static class PinyinElement {
        public String pinyin;
    }

    /** Fills element with the lower-case pinyin of name ("" for none). */
    public static void toPinyin(String name, PinyinElement element) {
        element.pinyin = name == null ? "" : CParser.getInstance().getSelling(name);
    }
}
