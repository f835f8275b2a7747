/*
 * Answers the quit request. Success dismisses the loading dialog, toasts a fixed message,
 * broadcasts the "ui_main_back" action and closes this screen. Errors and failures dismiss the
 * dialog and toast the server's message.
 */
package com.miverix.lulu.ui.activity.guild;

import android.content.Intent;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The member left the guild: back to the main screen.
 */
class QuitSociatyCallback implements ResponseListener {

    private final SociatyEditActivity activity;

    QuitSociatyCallback(SociatyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        activity.loadingDialog.dismiss();
        ToastUtils.show(activity, "退出成功");
        // An implicit broadcast: only receivers registered for "ui_main_back" react to it.
        activity.sendBroadcast(new Intent("ui_main_back"));
        activity.finish();
    }

    @Override
    public void onError(int code, String message) {
        activity.loadingDialog.dismiss();
        ToastUtils.show(activity, message);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onError(code, message);
    }
}
