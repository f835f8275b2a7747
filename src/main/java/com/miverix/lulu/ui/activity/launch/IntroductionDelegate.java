/*
 * Shows the introduction from the reply's content field as a toast; no toast appears when the
 * object or that field is missing.
 */
package com.miverix.lulu.ui.activity.launch;

import com.alibaba.fastjson.JSONObject;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The logged-in user's introduction: its text, when there is one, is shown.
 */
class IntroductionDelegate implements ResponseListener {

    private final LaunchActivity activity;

    IntroductionDelegate(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        JSONObject introduction = dbQuery.parseObject(JSONObject.class);
        // An empty string is not null, so it passes this check.
        if (introduction != null && introduction.getString("content") != null) {
            ToastUtils.show(activity, introduction.getString("content"));
        }
    }
}
