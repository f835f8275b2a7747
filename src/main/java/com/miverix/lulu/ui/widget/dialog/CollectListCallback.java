package com.miverix.lulu.ui.widget.dialog;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.bean.LotteryBean;
import com.miverix.lulu.ui.event.LotteryRechargeEvent;
import com.miverix.lulu.ui.utils.EventBusHelper;

import java.util.List;

/**
 * The reply to DialogCollectText's collect list: the characters fill the grid, and their count
 * goes out as a LotteryRechargeEvent, which sets the prize the dialog offers.
 */
class CollectListCallback implements RequestCallback {

    private final DialogCollectText activity;

    CollectListCallback(DialogCollectText activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            onFailure(response.getMessage());
            return;
        }
        List<LotteryBean> collected = response.getList(LotteryBean.class, activity.chanceRequest.method);
        activity.adapter.setData(collected);
        EventBusHelper.getInstance().post(new LotteryRechargeEvent(collected.size()));
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
