package com.miverix.lulu.ui.aty.my;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;
import com.miverix.lulu.ui.utils.ApiRequest;

import java.util.List;

/**
 * The collected news item MyCollectDetailActivity asked for (the info call's reply), with its raise
 * count and the member's raise from the dig call's reply where it holds them.
 */
class RaiseCallback implements RequestCallback {

    private final MyCollectDetailActivity activity;
    private final ApiRequest infoRequest;
    private final ApiRequest digRequest;

    RaiseCallback(MyCollectDetailActivity activity, ApiRequest infoRequest, ApiRequest digRequest) {
        this.activity = activity;
        this.infoRequest = infoRequest;
        this.digRequest = digRequest;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        List<DB_getDynamicByFocusGame> news = response.getList(DB_getDynamicByFocusGame.class, infoRequest.method);
        if (!response.isSuccess() || news.isEmpty()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        DB_getDynamicByFocusGame item = news.get(0);
        List<DB_getDynamicByFocusGame> raises = response.getList(DB_getDynamicByFocusGame.class, digRequest.method);
        if (!raises.isEmpty()) {
            item.setIs_raise(raises.get(0).getIs_raise());
            item.setRaise_total(raises.get(0).getRaise_total());
        }
        activity.dynamic = item;
        activity.bindData();
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
