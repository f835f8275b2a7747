package com.miverix.lulu.tools.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of a name for sorting and letter sections: each Chinese character becomes its first
 * reading in capitals (no tones), other characters stay as they are, and a result that does not
 * start with a letter is put under "#".
 */
public class PinYin {

    public static class PinYinElement {
        public String pinyin;
    }

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static void getPinYin(String name, PinYinElement element) {
        element.pinyin = spell(name == null ? "" : name);
        if (element.pinyin.isEmpty() || !isLetter(element.pinyin.charAt(0))) {
            element.pinyin = "#" + element.pinyin;
        }
    }

    static String spell(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // the format above is a valid combination
            }
            if (readings != null && readings.length > 0) {
                sb.append(readings[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static boolean isLetter(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }
}
