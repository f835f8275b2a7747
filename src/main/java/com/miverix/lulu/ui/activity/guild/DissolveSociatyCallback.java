/*
 * After the server confirms the dissolve, toasts it, sends the "ui_main_back" broadcast and closes
 * the edit screen. These are the same steps EditGroupUpdateListener takes in dissolveGroup. Errors
 * and failures only toast the message, and the screen stays open.
 */
package com.miverix.lulu.ui.activity.guild;

import android.content.Intent;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.util.ToastUtils;

/**
 * The guild was dissolved: back to the main screen.
 */
class DissolveSociatyCallback implements ResponseListener {

    private final SociatyEditActivity activity;
    private final ApiRequest request;

    DissolveSociatyCallback(SociatyEditActivity activity, ApiRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        ToastUtils.show(activity, "公会已解散");
        // The broadcast goes out before finish, while the activity is still a live context.
        activity.sendBroadcast(new Intent("ui_main_back"));
        activity.finish();
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.show(activity, message);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        ToastUtils.show(activity, message);
    }
}
