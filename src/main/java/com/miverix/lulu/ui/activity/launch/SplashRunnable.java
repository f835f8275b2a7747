package com.miverix.lulu.ui.activity.launch;

import com.miverix.lulu.ui.activity.login.LoginActivity;
import com.miverix.lulu.ui.activity.MainActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;
import com.miverix.lulu.utils.ClipboardUtils;

/**
 * After the splash: the main screen for a logged-in user, else the login screen.
 */
class SplashRunnable implements Runnable {

    private final LaunchActivity activity;

    SplashRunnable(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityLauncher.start(activity, ClipboardUtils.isLoggedOut(activity) ? LoginActivity.class : MainActivity.class);
        activity.finish();
    }
}
