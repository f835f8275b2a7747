package com.miverix.lulu.ui.activity.user;

import android.os.Bundle;

import com.prinetra.im.db.entity.IMUser;
import com.prinetra.lib.net.HttpResponseHandler;
import com.prinetra.lib.session.UserSession;
import com.miverix.lulu.ui.activity.login.BasicInfoActivity;
import com.miverix.lulu.ui.utils.ActivityLauncher;

/**
 * The login reply: a user with complete basic info is logged in (the sent password kept); else
 * the basic-info screen asks for it first.
 */
class LoginCallback extends HttpResponseHandler {

    private final CustomerLoginActivity activity;
    private final String password;

    LoginCallback(CustomerLoginActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    protected void onSuccess(String jsonData) {
        IMUser user = getIMUser(jsonData);
        if (user == null || user.getHeadId() < 1 || user.getTeacher() < 1 || user.getNewLogin() < 1) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(BasicInfoActivity.IMUSER_KEY, user);
            ActivityLauncher.start(activity, BasicInfoActivity.class, bundle);
        } else {
            UserSession.getInstance().setPassword(password);
            login(user);
        }
    }
}
