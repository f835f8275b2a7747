package com.miverix.lulu.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in account of the app, kept in the "user" preferences. A user id above 0 means
 * someone is signed in.
 */
public class UserManager {

    private static final String PREFS = "user";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_LOGIN_NAME = "login_name";
    private static final String KEY_LOGIN_PWD = "login_pwd";

    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public int getUserId(Context context) {
        return prefs(context).getInt(KEY_USER_ID, -1);
    }

    public void setUserId(Context context, int userId) {
        prefs(context).edit().putInt(KEY_USER_ID, userId).apply();
    }

    public boolean isLogin(Context context) {
        return getUserId(context) > 0;
    }

    public String getLoginName(Context context) {
        return prefs(context).getString(KEY_LOGIN_NAME, "");
    }

    public String getLoginPwd(Context context) {
        return prefs(context).getString(KEY_LOGIN_PWD, "");
    }
}
