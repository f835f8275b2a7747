package com.miverix.lulu.ui.activity.welfare;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;

/**
 * The reply to receiving the gift, handed to the screen as a gift-key result (the key dialog
 * opens) or as a failure result (a toast with the server's message).
 */
class ReceiveGiftCallback implements ResponseListener {

    private final GiftDetailActivity activity;

    ReceiveGiftCallback(GiftDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        JSONObject data = dbQuery.getObject(JSONObject.class, "hall.receiveGift");
        activity.onActivityResult(0, GiftDetailActivity.RESULT_GIFT_KEY,
                new Intent().putExtra("GIFT_KEY", data == null ? null : data.getString("gift_key")));
    }

    @Override
    public void onError(int code, String message) {
        activity.onActivityResult(0, 1, new Intent().putExtra("error_msg", message));
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onError(code, message);
    }
}
