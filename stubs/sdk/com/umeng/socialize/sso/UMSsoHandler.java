/* Stand-in for the UMeng Social SDK (share and third-party login, not served by any registry):
 * only the members the app calls. No platform app is reached: every login and share answers, on
 * the main thread, as a user who cancels. */
package com.umeng.socialize.sso;

import android.content.Intent;

/** A platform's sign-in handler. */
public abstract class UMSsoHandler {

    private boolean mAdded;

    /** Makes the platform available to the share panel and sign-in. */
    public void addToSocialSDK() {
        mAdded = true;
    }

    /** The result of the platform app's sign-in screen; the stand-in never opens one. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
