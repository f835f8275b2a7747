/* Stand-in for the UMeng Social SDK (share and third-party login, not served by any registry):
 * only the members the app calls. No platform app is reached: every login and share answers, on
 * the main thread, as a user who cancels - or, for sign-in, as the user a test set with
 * setSignedInUser. */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UMSocialService {

    /** The status code the SDK gives a share or query the user cancelled. */
    public static final int STATUS_CANCELLED = 40000;

    /** The status code of a profile query that succeeded. */
    public static final int STATUS_OK = 200;

    /** The signed-in user sign-in answers with (null: the user cancels). */
    private static String sUserId;
    private static Map<String, Object> sProfile;

    /**
     * Test hook: from now on sign-in on any platform completes as the user with this platform id
     * (given under "uid" and "openid") and the profile query answers with profile. Null userId
     * brings back the default, a user who cancels.
     */
    public static synchronized void setSignedInUser(String userId, Map<String, Object> profile) {
        sUserId = userId;
        sProfile = profile == null ? null : new HashMap<String, Object>(profile);
    }

    private final SocializeConfig mConfig = new SocializeConfig();
    private final List<BaseShareContent> mShareMedia = new ArrayList<BaseShareContent>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public SocializeConfig getConfig() {
        return mConfig;
    }

    public void setShareMedia(BaseShareContent content) {
        mShareMedia.add(content);
    }

    /** Sign-in: starts, then the user cancels, or it completes as the user a test set. */
    public void doOauthVerify(Context context, final SHARE_MEDIA platform,
            final SocializeListeners.UMAuthListener listener) {
        final String userId;
        synchronized (UMSocialService.class) {
            userId = sUserId;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (userId == null) {
                    listener.onCancel(platform);
                } else {
                    Bundle value = new Bundle();
                    value.putString("uid", userId);
                    value.putString("openid", userId);
                    listener.onComplete(value, platform);
                }
            }
        });
    }

    /** Profile query: starts, then ends cancelled with no profile, or with the profile a test set. */
    public void getPlatformInfo(Context context, SHARE_MEDIA platform,
            final SocializeListeners.UMDataListener listener) {
        final Map<String, Object> profile;
        synchronized (UMSocialService.class) {
            profile = sUserId == null || sProfile == null ? null : new HashMap<String, Object>(sProfile);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                if (profile == null) {
                    listener.onComplete(STATUS_CANCELLED, null);
                } else {
                    listener.onComplete(STATUS_OK, profile);
                }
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
