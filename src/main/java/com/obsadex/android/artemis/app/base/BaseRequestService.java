/*
 * Keeps one app-wide RequestManager tied to this service class; getRequestManager builds it on
 * first use.
 */
package com.obsadex.android.artemis.app.base;

import android.content.Context;

import com.obsadex.android.artemis.frame.service.RequestManager;
import com.obsadex.android.artemis.frame.service.RequestService;

public class BaseRequestService extends RequestService {
    private static RequestManager sRequestManager;

    /**
     * Replaces any existing manager, so a direct call after first use swaps in a new instance.
     */
    public static synchronized void init(Context context) {
        sRequestManager = new AppRequestManager(context, BaseRequestService.class);
    }

    public static RequestManager getRequestManager(Context context) {
        if (sRequestManager == null) {
            init(context);
        }
        return sRequestManager;
    }

    /**
     * Exists only to reach the protected RequestManager constructor.
     */
    private static class AppRequestManager extends RequestManager {

        protected AppRequestManager(Context context, Class<? extends RequestService> serviceClass) {
            super(context, serviceClass);
        }
    }
}
