package com.miverix.lulu.ui.activity.user;

import com.alibaba.fastjson.JSONObject;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.session.UserSession;

/**
 * The member's invite info: its invite code (invite_code) is kept in the session, where the invite
 * page this screen opens reads it.
 */
class MyInviteInfoCallback implements ResponseListener {

    private final MyInviteActivity activity;

    MyInviteInfoCallback(MyInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        JSONObject data = dbQuery.getObject(JSONObject.class, null);
        String value = data == null ? null : data.getString("invite_code");
        if (value != null && value.length() > 0) {
            UserSession.getInstance().setInviteCode(activity, value);
        }
    }
}
