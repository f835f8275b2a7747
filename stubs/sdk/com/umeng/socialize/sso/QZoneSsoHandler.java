/* Stand-in for the UMeng Social SDK (share and third-party login, not served by any registry):
 * only the members the app calls. No platform app is reached: every login and share answers, on
 * the main thread, as a user who cancels. */
package com.umeng.socialize.sso;

import android.app.Activity;

public class QZoneSsoHandler extends UMSsoHandler {

    private final String mAppId;
    private final String mAppKey;

    public QZoneSsoHandler(Activity activity, String appId, String appKey) {
        mAppId = appId;
        mAppKey = appKey;
    }
}
