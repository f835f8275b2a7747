// Stand-in for the UMeng Analytics SDK 5.x settings (com.umeng.analytics.AnalyticsConfig), which no
// registry serves: the settings are recorded with MobclickAgent's events.
package com.umeng.analytics;

public class AnalyticsConfig {

    public static void setChannel(String channel) {
        MobclickAgent.record("setChannel " + channel);
    }

    public static void enableEncrypt(boolean encrypt) {
        MobclickAgent.record("enableEncrypt " + encrypt);
    }
}
