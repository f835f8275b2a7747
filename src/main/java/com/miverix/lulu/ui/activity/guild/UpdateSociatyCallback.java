/*
 * Handles the reply to saving the guild's info. The loading dialog is dismissed either way.
 * Success toasts a fixed message and finishes the screen, while errors and failures toast the
 * server message and keep it open.
 */
package com.miverix.lulu.ui.activity.guild;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The guild's info was saved: the settings close.
 */
class UpdateSociatyCallback implements ResponseListener {

    private final SociatyEditActivity activity;

    UpdateSociatyCallback(SociatyEditActivity activity) {
        this.activity = activity;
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
        ToastUtils.show(activity, message);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onError(code, message);
    }
}
