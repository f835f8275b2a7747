/*
 * Turns the customer service reply into a chat with the IM id it names, or into a toast; errors
 * and failures show the server's message.
 */
package com.miverix.lulu.ui.fragment;

import com.alibaba.fastjson.JSONObject;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.utils.ChatUtils;

/**
 * The customer service contact: a chat opens with the IM id (im_id) the reply names; else a toast
 * tells why.
 */
class CustomerServiceCallback implements ResponseListener {

    private final ContactFragment fragment;

    CustomerServiceCallback(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        // A late reply for a fragment no longer in an activity is dropped, as there is nothing to
        // toast on or start a chat from.
        if (fragment.getActivity() == null) {
            return;
        }
        JSONObject data = dbQuery.getObject(JSONObject.class, null);
        // No object at all, or one without im_id, counts as a failed contact.
        if (data == null || !data.containsKey("im_id")) {
            ToastUtils.show(fragment.getActivity(), "联系客服失败");
            return;
        }
        ChatUtils.startChat(fragment.getActivity(), data.getIntValue("im_id"), "LU小妹");
    }

    @Override
    public void onError(int code, String message) {
        if (fragment.getActivity() != null) {
            ToastUtils.show(fragment.getActivity(), message);
        }
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        // The failure's reply is not read; only the code and message are passed on.
        onError(code, message);
    }
}
