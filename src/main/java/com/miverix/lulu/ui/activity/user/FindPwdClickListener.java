/*
 * Keeps the login screen as the context for starting the find-password screen, which is launched
 * with no extras.
 */
package com.miverix.lulu.ui.activity.user;

import android.view.View;

import com.miverix.lulu.ui.activity.login.FindPwdActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;

/**
 * The login screen's forgotten-password link: opens the find-password screen.
 */
class FindPwdClickListener implements View.OnClickListener {

    private final CustomerLoginActivity activity;

    FindPwdClickListener(CustomerLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null bundle means the find-password screen gets no extras.
        ActivityLauncher.start(activity, FindPwdActivity.class, null);
    }
}
