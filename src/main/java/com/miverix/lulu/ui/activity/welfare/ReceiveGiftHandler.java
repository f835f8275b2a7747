package com.miverix.lulu.ui.activity.welfare;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.ui.dialog.welfare.DialogGiftKeyActivity;

/**
 * The reply to receiving a gift: its key (gift_key) is shown in the key dialog and the list is
 * loaded again; else a toast tells why.
 */
class ReceiveGiftHandler implements ResponseListener {

    private final GiftListActivity activity;

    ReceiveGiftHandler(GiftListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        JSONObject data = dbQuery.getObject(JSONObject.class, "hall.receiveGift");
        Intent intent = new Intent(activity, DialogGiftKeyActivity.class);
        intent.putExtra(DialogGiftKeyActivity.EXTRA_GIFT_KEY, data == null ? null : data.getString("gift_key"));
        activity.startActivity(intent);
        activity.onPullDownRefresh();
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.show(activity, "领取礼包失败" + message);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onError(code, message);
    }
}
