package com.miverix.lulu.ui.activity.welfare;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The reply to applying for a guild gift: a toast says whether the application went in.
 */
class ApplyGiftHandler implements ResponseListener {

    private final GiftListActivity activity;

    ApplyGiftHandler(GiftListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        ToastUtils.show(activity, "申请已提交");
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.show(activity, "申请失败" + message);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onError(code, message);
    }
}
