package com.miverix.lulu.ui.activity;

import com.prinetra.im.db.entity.IMUser;
import com.prinetra.lib.net.HttpResponseHandler;
import com.prinetra.lib.session.UserSession;

import org.json.JSONObject;

/**
 * The main screen's login again with the kept name and password: the reply's user is kept (with
 * the password it was sent), its member data saved, and whether it has the extra tab (extra_tab 1).
 */
class UserInfoCallback extends HttpResponseHandler {

    private final MainActivity activity;
    private final String userName;
    private final String password;

    UserInfoCallback(MainActivity activity, String userName, String password) {
        this.activity = activity;
        this.userName = userName;
        this.password = password;
    }

    @Override
    protected void onSuccess(String jsonData) {
        IMUser user = getIMUser(jsonData);
        if (user == null) {
            activity.logger.debug("login#fetchUserInfo failed:%s", userName);
            return;
        }
        UserSession.getInstance().setPassword(password);
        login(user);
        JSONObject data = getMetaDataFromResponse(jsonData);
        UserSession.getInstance().saveMemberJson(activity, data.toString());
        UserSession.getInstance().setExtraTabEnabled(data.optInt("extra_tab") == 1);
    }
}
