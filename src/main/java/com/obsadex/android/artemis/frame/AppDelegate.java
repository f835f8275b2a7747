/*
 * Runs application-wide startup and shutdown. onCreate must come first: it stores the application
 * context, hands the RequestManager to ActionHandler, then starts network-state tracking and
 * ActiveAndroid. exit releases these in turn, destroys PageManager, and ends by killing its own
 * process.
 */
package com.obsadex.android.artemis.frame;

import android.app.Application;

import com.obsadex.android.artemis.activeandroid.ActiveAndroid;
import com.obsadex.android.artemis.common.net.NetStateManager;
import com.obsadex.android.artemis.frame.action.ActionHandler;
import com.obsadex.android.artemis.frame.base.AppContextUtil;
import com.obsadex.android.artemis.frame.base.PageManager;
import com.obsadex.android.artemis.frame.service.RequestManager;

public class AppDelegate {

    public void onCreate(Application app, RequestManager requestManager) {
        AppContextUtil.init(app);
        ActionHandler.INSTANCE.init(requestManager);
        NetStateManager.init(app);
        ActiveAndroid.initialize(app);
    }

    public void exit() {
        ActiveAndroid.dispose();
        NetStateManager.onExit(AppContextUtil.getContext());
        PageManager.INSTANCE.destroy();
        // The process is killed only after every cleanup step above has run, because nothing after
        // these two calls executes.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
