/* Stand-in for the UMeng Social SDK (share and third-party login, not served by any registry):
 * only the members the app calls. No platform app is reached: every login and share answers, on
 * the main thread, as a user who cancels. */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/** The screen WeChat returns to after a share or sign-in; with no WeChat it only closes. */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
