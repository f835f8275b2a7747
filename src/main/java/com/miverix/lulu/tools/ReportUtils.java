/*
 * Holds fixed report labels and a lazily created shared instance. The OBJ_TYPE values name the
 * kind of thing being reported, and the TYPE_NAME_FROM values name the screen it is reported from.
 */
package com.miverix.lulu.tools;

/**
 * 举报功能工具
 */
public class ReportUtils {

    /**
     * 不同对象的Code
     */
    public static final String OBJ_TYPE_GROUP = "举报群";
    public static final String OBJ_TYPE_USER = "举报用户";
    public static final String OBJ_TYPE_CIRCLE = "举报动态";
    public static final String OBJ_TYPE_GIFT = "举报公会专属礼包";

    /**
     * 不同对象的界面
     */
    public static final String TYPE_NAME_FROM_GROUP = "群资料";
    public static final String TYPE_NAME_FROM_USER = "个人主页";
    public static final String TYPE_NAME_FROM_DYNAMIC = "玩家动态";
    public static final String TYPE_NAME_FROM_GIFT = "公会礼包";

    private static ReportUtils reportUtils;

    /**
     * The instance is created on the first call and returned on every later call.
     */
    public static ReportUtils getInstance() {
        if (null == reportUtils) reportUtils = new ReportUtils();
        return reportUtils;
    }
}
