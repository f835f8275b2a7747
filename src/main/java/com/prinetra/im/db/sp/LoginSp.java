package com.prinetra.im.db.sp;

import com.yl.imsdk.client.manager.IMLoginManager;

/**
 * Who is logged in to the IM: the login id is the uid of the IM login.
 */
public class LoginSp {

    private static LoginSp instance;

    public static synchronized LoginSp instance() {
        if (instance == null) {
            instance = new LoginSp();
        }
        return instance;
    }

    public SpLoginIdentity getLoginIdentity() {
        return new SpLoginIdentity(IMLoginManager.getInstance().getUid());
    }

    public static class SpLoginIdentity {

        private final long loginId;

        SpLoginIdentity(long loginId) {
            this.loginId = loginId;
        }

        public long getLoginId() {
            return loginId;
        }
    }
}
