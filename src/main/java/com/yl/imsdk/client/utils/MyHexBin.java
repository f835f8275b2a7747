package com.yl.imsdk.client.utils;

/**
 * Lower-case hex text of bytes, two digits a byte: {0x0a, 0xff} gives "0aff".
 */
public class MyHexBin {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String encode(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[i * 2] = DIGITS[(data[i] >> 4) & 0xf];
            out[i * 2 + 1] = DIGITS[data[i] & 0xf];
        }
        return new String(out);
    }
}
