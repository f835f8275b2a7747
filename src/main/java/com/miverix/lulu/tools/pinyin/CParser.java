package com.miverix.lulu.tools.pinyin;

/**
 * Spells a name in lower-case pinyin ("张三" gives "zhangsan"), for matching what the user types
 * in the search boxes.
 */
public class CParser {

    private static CParser instance;

    public static synchronized CParser getInstance() {
        if (instance == null) {
            instance = new CParser();
        }
        return instance;
    }

    public String getSelling(String chs) {
        return chs == null ? "" : PinYin.spell(chs).toLowerCase();
    }
}
