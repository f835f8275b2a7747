/*
 * Finishes guild creation. The reply's object for the request's method is read as JSON and a
 * success toast is shown. The screen then returns RESULT_OK with that JSON as a string. Errors and
 * failures use showError with the code instead of a plain toast, and the screen stays open.
 */
package com.miverix.lulu.ui.activity.guild;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.util.ToastUtils;

/**
 * The reply to creating a guild: the screen closes with RESULT_OK and the new guild's data
 * (JSON) under EXTRA_SOCIETY; a refusal shows the server's message.
 */
class CreateGuildCallback implements ResponseListener {

    private final CreateGuildActivity activity;
    private final ApiRequest request;

    CreateGuildCallback(CreateGuildActivity activity, ApiRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        // The request's method name selects which part of the reply holds the new guild.
        JSONObject guild = dbQuery.getObject(JSONObject.class, request.method);
        ToastUtils.show(activity, "公会创建成功");
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(CreateGuildActivity.EXTRA_SOCIETY,
                guild == null ? null : guild.toJSONString()));
        activity.finish();
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.showError(activity, message, code);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        ToastUtils.showError(activity, message, code);
    }
}
