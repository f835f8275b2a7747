/*
 * Keeps the login screen as the context for starting registration, which is launched with no
 * extras.
 */
package com.miverix.lulu.ui.activity.user;

import android.view.View;

import com.miverix.lulu.ui.activity.login.RegisterActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;

/**
 * The login screen's register link: opens registration.
 */
class RegisterClickListener implements View.OnClickListener {

    private final CustomerLoginActivity activity;

    RegisterClickListener(CustomerLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.start(activity, RegisterActivity.class, null);
    }
}
