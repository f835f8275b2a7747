/* Stand-in for the UMeng Social SDK (share and third-party login, not served by any registry):
 * only the members the app calls. No platform app is reached: every login and share answers, on
 * the main thread, as a user who cancels. */
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.EnumSet;
import java.util.Set;

/** The platforms a share panel offers and the sign-in handlers set on the service. */
public class SocializeConfig {

    private final Set<SHARE_MEDIA> mPlatforms = EnumSet.allOf(SHARE_MEDIA.class);
    private UMSsoHandler mSsoHandler;
    private boolean mShowToast = true;

    public void removePlatform(SHARE_MEDIA... platforms) {
        for (SHARE_MEDIA platform : platforms) {
            mPlatforms.remove(platform);
        }
    }

    public void setSsoHandler(UMSsoHandler handler) {
        mSsoHandler = handler;
    }

    /** The handler set with setSsoHandler, whatever the request code. */
    public UMSsoHandler getSsoHandler(int requestCode) {
        return mSsoHandler;
    }

    public void closeToast() {
        mShowToast = false;
    }
}
