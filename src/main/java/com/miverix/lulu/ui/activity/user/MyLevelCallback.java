package com.miverix.lulu.ui.activity.user;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The reply with the member's level: the screen shows it, or a toast tells why it can't.
 */
class MyLevelCallback implements ResponseListener {

    private final MyLevelActivity activity;

    MyLevelCallback(MyLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        activity.handleLevelResult(dbQuery);
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.showToast(activity, message);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        ToastUtils.showToast(activity, message);
    }
}
