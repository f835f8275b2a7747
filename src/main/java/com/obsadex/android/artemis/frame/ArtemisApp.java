/*
 * Abstract Application base that subclasses complete with a RequestManager and an exit hook.
 * onCreate passes itself and that manager to a static AppDelegate. exitApp calls beforeExit on the
 * stored context when it is an ArtemisApp, then runs the delegate's exit.
 */
package com.obsadex.android.artemis.frame;

import android.app.Application;
import android.content.Context;

import com.obsadex.android.artemis.frame.base.AppContextUtil;
import com.obsadex.android.artemis.frame.service.RequestManager;

public abstract class ArtemisApp extends Application {

    private static AppDelegate appDelegate = new AppDelegate();

    @Override
    public void onCreate() {
        super.onCreate();
        // getRequestManager is called during onCreate, so a subclass must be able to return its
        // manager at this point.
        appDelegate.onCreate(this, getRequestManager());
    }

    public static void exitApp() {
        Context ctx = AppContextUtil.getContext();
        if (ctx instanceof ArtemisApp) {
            ((ArtemisApp) ctx).beforeExit();
        }
        appDelegate.exit();
    }

    protected abstract void beforeExit();

    protected abstract RequestManager getRequestManager();
}
