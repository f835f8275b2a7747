/* Stand-in for the UMeng Social SDK (share and third-party login, not served by any registry):
 * only the members the app calls. No platform app is reached: every login and share answers, on
 * the main thread, as a user who cancels. */
package com.umeng.socialize.media;

import android.content.Context;

/** A share image: a file path or url, or a drawable resource. */
public class UMImage {

    private final String mPath;
    private final int mResId;

    public UMImage(Context context, String path) {
        mPath = path;
        mResId = 0;
    }

    public UMImage(Context context, int resId) {
        mPath = null;
        mResId = resId;
    }
}
