package com.prinetra.im.util.pinyin;

/**
 * Pinyin index of a name, kept by the contact models.
 */
public class PinyinIndexer {

    /** The pinyin of one name. */
    public static class PinyinElement {
        public String pinyin;
    }
}
