/*
 * Application class that gives the framework the shared RequestManager from BaseRequestService,
 * which is created on first request; the exit hook does nothing.
 */
package com.obsadex.android.artemis.app.base;

import com.obsadex.android.artemis.frame.ArtemisApp;
import com.obsadex.android.artemis.frame.service.RequestManager;

public class BaseApplication extends ArtemisApp {

    @Override
    protected RequestManager getRequestManager() {
        return BaseRequestService.getRequestManager(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void beforeExit() {

    }
}
