package com.miverix.lulu.ui.activity.user;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The member's info is saved with the phone: the screen checks the phone is now bound; else a
 * toast tells why.
 */
class UpdateMemberCallback implements ResponseListener {

    private final BindPhoneActivity activity;

    UpdateMemberCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        activity.checkPhoneBound();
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
