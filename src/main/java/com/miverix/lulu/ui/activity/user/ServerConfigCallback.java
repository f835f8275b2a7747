/*
 * Reads the metadata object from the server-config reply and writes its login_server value into
 * the system config store under the login-server key.
 */
package com.miverix.lulu.ui.activity.user;

import android.text.TextUtils;

import com.prinetra.im.db.sp.SystemConfigSp;
import com.prinetra.lib.net.HttpResponseHandler;

import org.json.JSONObject;

/**
 * The server settings: the IM login server they name (login_server) replaces the stored one.
 */
class ServerConfigCallback extends HttpResponseHandler {

    private final CustomerLoginActivity activity;

    ServerConfigCallback(CustomerLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSuccess(String jsonData) {
        JSONObject data = getMetaDataFromResponse(jsonData);
        String server = data == null ? null : data.optString("login_server");
        // optString returns an empty string when the key is absent, so only a non-empty value
        // replaces the stored server.
        if (!TextUtils.isEmpty(server)) {
            SystemConfigSp.instance().setStrConfig(SystemConfigSp.SysCfgDimension.LOGINSERVER, server);
        }
    }
}
