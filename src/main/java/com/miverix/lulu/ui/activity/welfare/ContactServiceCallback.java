/*
 * Opens a chat with the customer service when the contact request succeeds: the reply's im_id
 * becomes the chat peer, shown under a fixed display name. A reply without that key gets a fixed
 * failure toast, and an error or failure toasts the server's message.
 */
package com.miverix.lulu.ui.activity.welfare;

import com.alibaba.fastjson.JSONObject;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.utils.ChatUtils;

/**
 * The customer service contact: a chat opens with the IM id (im_id) the reply names; else a toast
 * tells why.
 */
class ContactServiceCallback implements ResponseListener {

    private final GiftDetailActivity activity;

    ContactServiceCallback(GiftDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        JSONObject data = dbQuery.getObject(JSONObject.class, null);
        // The key is checked first because fastjson's getIntValue yields 0 for a missing key
        // rather than failing.
        if (data == null || !data.containsKey("im_id")) {
            ToastUtils.show(activity, "联系客服失败");
            return;
        }
        ChatUtils.startChat(activity, data.getIntValue("im_id"), "LU小妹");
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.show(activity, message);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onError(code, message);
    }
}
