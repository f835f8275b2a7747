/* Stand-in for the UMeng Social SDK (share and third-party login, not served by any registry):
 * only the members the app calls. No platform app is reached: every login and share answers, on
 * the main thread, as a user who cancels. */
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {

    private final String mAppId;
    private final String mAppSecret;
    private boolean mToCircle;

    public UMWXHandler(Context context, String appId, String appSecret) {
        mAppId = appId;
        mAppSecret = appSecret;
    }

    /** true: shares go to the WeChat moments instead of a chat. */
    public void setToCircle(boolean toCircle) {
        mToCircle = toCircle;
    }
}
