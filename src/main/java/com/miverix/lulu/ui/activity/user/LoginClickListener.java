package com.miverix.lulu.ui.activity.user;

import android.view.View;

/**
 * The login button: logs in with the typed account and password.
 */
class LoginClickListener implements View.OnClickListener {

    private final CustomerLoginActivity activity;

    LoginClickListener(CustomerLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.login();
    }
}
