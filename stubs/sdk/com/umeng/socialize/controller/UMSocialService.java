/* Stand-in for the UMeng Social SDK (share and third-party login, not served by any registry):
 * only the members the app calls. No platform app is reached: every login and share answers, on
 * the main thread, as a user who cancels. */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;

import java.util.ArrayList;
import java.util.List;

public class UMSocialService {

    /** The status code the SDK gives a share or query the user cancelled. */
    public static final int STATUS_CANCELLED = 40000;

    private final SocializeConfig mConfig = new SocializeConfig();
    private final List<BaseShareContent> mShareMedia = new ArrayList<BaseShareContent>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public SocializeConfig getConfig() {
        return mConfig;
    }

    public void setShareMedia(BaseShareContent content) {
        mShareMedia.add(content);
    }

    /** Sign-in: starts, then the user cancels. */
    public void doOauthVerify(Context context, final SHARE_MEDIA platform,
            final SocializeListeners.UMAuthListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onCancel(platform);
            }
        });
    }

    /** Profile query: starts, then ends cancelled with no profile. */
    public void getPlatformInfo(Context context, SHARE_MEDIA platform,
            final SocializeListeners.UMDataListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                listener.onComplete(STATUS_CANCELLED, null);
            }
        });
    }

    /** Share panel: opens, then the user cancels. */
    public void openShare(Activity activity, final SocializeListeners.SnsPostListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                listener.onComplete(null, STATUS_CANCELLED, new SocializeEntity());
            }
        });
    }
}
