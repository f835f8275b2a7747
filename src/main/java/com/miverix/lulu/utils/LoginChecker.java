package com.miverix.lulu.utils;

import android.content.Context;
import android.content.Intent;

import com.miverix.lulu.ui.activity.login.LoginActivity;
import com.prinetra.lib.session.UserSession;

/**
 * Whether the older screens must send the member to log in first (UserSession keeps the member id).
 */
public class LoginChecker {

    private static LoginChecker instance;

    public static synchronized LoginChecker getInstance() {
        if (instance == null) {
            instance = new LoginChecker();
        }
        return instance;
    }

    /**
     * True when nobody is logged in, as checkLogin but without opening the login screen: its caller
     * (SettingActivity) acts only on false, as the callers of checkLogin do.
     */
    public boolean isLogin(Context context) {
        return UserSession.getInstance().getMemberId() <= 0;
    }

    /** True when nobody is logged in; the login screen is then opened. */
    public boolean checkLogin(Context context) {
        if (!isLogin(context)) {
            return false;
        }
        context.startActivity(new Intent(context, LoginActivity.class));
        return true;
    }
}
