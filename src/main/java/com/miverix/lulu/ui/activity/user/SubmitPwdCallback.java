package com.miverix.lulu.ui.activity.user;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The reply to a password change: the loading dialog shows while it runs; on success the screen
 * closes, else the server's message is shown.
 */
class SubmitPwdCallback implements ResponseListener {

    private final UpdatePwdActivity activity;

    SubmitPwdCallback(UpdatePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(DbQuery dbQuery) {
        activity.loadingDialog.show();
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        activity.loadingDialog.dismiss();
        ToastUtils.show(activity, "修改成功");
        activity.finish();
    }

    @Override
    public void onError(int code, String message) {
        activity.loadingDialog.dismiss();
        ToastUtils.showError(activity, message, code);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onError(code, message);
    }
}
