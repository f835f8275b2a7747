package com.miverix.lulu.ui.activity;

import com.alibaba.fastjson.JSON;
import com.miverix.lulu.bean.AppVersion;
import com.prinetra.lib.common.AppUtils;
import com.prinetra.lib.net.HttpResponseHandler;
import com.prinetra.lib.session.tracking.PageTracker;

import org.json.JSONObject;

/**
 * The update params of the main screen: a newer version is offered (forced where
 * android_update_force is 1), as the login screen offers it, and content_display names how the
 * second tab shows its content (0 all the news types in tabs, else the one type it names).
 */
class UpdateCallback extends HttpResponseHandler {

    private final MainActivity activity;
    private boolean forceUpdate;
    private AppVersion version;

    UpdateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSuccess(String jsonData) {
        JSONObject data = getMetaDataFromResponse(jsonData);
        if (data == null) return;
        if (data.has("content_display")) {
            PageTracker.getInstance().setContentDisplay(data.optInt("content_display"));
        }
        try {
            forceUpdate = data.getInt("android_update_force") == 1;
            JSONObject versionJson = data.getJSONObject("android_metadata");
            if (versionJson != null)
                version = JSON.parseObject(versionJson.toString(), AppVersion.class);
        } catch (Exception e) {
            activity.logger.error("MainActivity#update" + e.getMessage());
        }
    }

    @Override
    protected void onFinish() {
        if (version != null) {
            AppUtils.getInstance().showMsgDialog(activity.context, activity.getPageDelegate(), version, forceUpdate, null);
        }
    }
}
