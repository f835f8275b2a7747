package com.miverix.lulu.ui.activity.user;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.ui.event.AddSuccessEvent;

import de.greenrobot.event.EventBus;

/**
 * The reply to adding the picked apps as the member's games: on success the screen closes
 * (AddSuccessEvent); else a toast tells why.
 */
class AddAppsCallback implements ResponseListener {

    private final MyAllAppActivity activity;

    AddAppsCallback(MyAllAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(DbQuery dbQuery) {
        activity.loadingDialog.show();
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        activity.loadingDialog.dismiss();
        EventBus.getDefault().post(new AddSuccessEvent());
    }

    @Override
    public void onError(int code, String message) {
        activity.loadingDialog.dismiss();
        ToastUtils.showToast(activity, message);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onError(code, message);
    }
}
