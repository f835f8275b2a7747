package com.miverix.lulu.ui.activity.user;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The phone is bound to the account: the member's info is saved with it next; else a toast tells
 * why.
 */
class BindPhoneCallback implements ResponseListener {

    private final BindPhoneActivity activity;

    BindPhoneCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        activity.updateMemberInfo();
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.showError(activity, message, code);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onError(code, message);
    }
}
