package com.miverix.lulu.ui.activity;

import com.prinetra.im.db.sp.LoginSp;
import com.prinetra.lib.session.UserSession;

/**
 * Logs the IM in as the login identity the screen was given, once the service is bound.
 */
class HandleLoginTask implements Runnable {

    private final MainActivity activity;
    private final LoginSp.SpLoginIdentity loginIdentity;

    HandleLoginTask(MainActivity activity, LoginSp.SpLoginIdentity loginIdentity) {
        this.activity = activity;
        this.loginIdentity = loginIdentity;
    }

    @Override
    public void run() {
        if (activity.imService == null) {
            activity.logger.error("login#imService is null");
            return;
        }
        activity.imService.getLoginManager().login(UserSession.getInstance().getToken(), loginIdentity.getLoginId());
    }
}
