package com.miverix.lulu.ui.aty.my;

import com.alibaba.fastjson.JSONObject;
import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;
import com.miverix.lulu.ui.utils.ApiRequest;

/**
 * The collected news item MyCollectDetailActivity shows: the batch reply holds the item (with its
 * comments) under the info call's method name and its raise total under the dig call's; the
 * loading dialog shows until it comes.
 */
class RaiseCallback implements RequestCallback {

    private final MyCollectDetailActivity activity;
    private final ApiRequest infoRequest;
    private final ApiRequest digRequest;

    RaiseCallback(MyCollectDetailActivity activity, ApiRequest infoRequest, ApiRequest digRequest) {
        this.activity = activity;
        this.infoRequest = infoRequest;
        this.digRequest = digRequest;
        activity.loadingDialog.show();
    }

    @Override
    public void onSuccess(ApiResponse response) {
        activity.loadingDialog.dismiss();
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        JSONObject data = response.getData(JSONObject.class);
        DB_getDynamicByFocusGame news = data == null ? null : data.getObject(infoRequest.method, DB_getDynamicByFocusGame.class);
        if (news == null) {
            return;
        }
        JSONObject dig = data.getJSONObject(digRequest.method);
        if (dig != null && dig.getString("raise_total") != null) {
            news.setRaise_total(dig.getString("raise_total"));
        }
        activity.dynamic = news;
        activity.bindData();
    }

    @Override
    public void onFailure(String message) {
        activity.loadingDialog.dismiss();
        ToastUtils.show(activity, message);
    }
}
