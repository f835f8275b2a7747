/*
 * One shared instance with no state of its own; the key code is read from and written to the
 * "login_user" preferences file.
 */
package com.yl.lib.tools;

import android.content.Context;

/**
 * The key code the server gave the logged-in user, kept between launches.
 */
public class LoginUserSp {

    private static final String FILE_NAME = "login_user";
    private static final String KEY_CODE = "key_code";
    private static final LoginUserSp INSTANCE = new LoginUserSp();

    private LoginUserSp() {
    }

    public static LoginUserSp getInstance() {
        return INSTANCE;
    }

    public String getKeyCode(Context context) {
        // Returns "" when no key code has been saved yet.
        return PreferenceHelper.readString(context, FILE_NAME, KEY_CODE, "");
    }

    public void saveKeyCode(Context context, String keyCode) {
        PreferenceHelper.write(context, FILE_NAME, KEY_CODE, keyCode);
    }
}
