/*
 * Saves the splash image address from the reply's img_url field into the APPSTART preferences
 * under IMG_URL, for a later launch to read.
 */
package com.miverix.lulu.ui.activity.launch;

import com.alibaba.fastjson.JSONObject;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.PrefsUtils;

/**
 * The start info: its splash picture's address is kept for the next launch.
 */
class StartInfoDelegate implements ResponseListener {

    private final LaunchActivity activity;

    StartInfoDelegate(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        JSONObject info = dbQuery.parseObject(JSONObject.class);
        // With no object or no img_url, the stored address stays as it was.
        if (info != null && info.getString("img_url") != null) {
            PrefsUtils.putString(activity, "APPSTART", "IMG_URL", info.getString("img_url"));
        }
    }
}
