package com.miverix.lulu.ui.activity.user;

import com.alibaba.fastjson.JSONObject;
import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.R;

/**
 * The code was sent: the screen keeps the reply's token (which the bind request sends back) and
 * counts down till another code may be asked for; else a toast tells why.
 */
class VerifyCodeCallback implements ResponseListener {

    private final BindPhoneActivity activity;

    VerifyCodeCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        JSONObject data = dbQuery.getObject(JSONObject.class, null);
        activity.token = data == null ? null : data.getString("token");
        ToastUtils.show(activity, activity.getString(R.string.code_msg_tip));
        activity.countDownTimer.start();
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
