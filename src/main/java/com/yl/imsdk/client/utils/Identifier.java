/*
 * Supplies two identifier sources, one random and one clock-based; the clock value repeats every
 * 100 seconds.
 */
package com.yl.imsdk.client.utils;

import java.util.UUID;

public class Identifier {

    //去掉连字符的32位uuid
    public static String stringUUID() {
        UUID id = UUID.randomUUID();
        return id.toString().replace("-", "");
    }

    //当前时间毫秒数的后5位
    public static int timeId() {
        return (int) (System.currentTimeMillis() % 100000);
    }
}
