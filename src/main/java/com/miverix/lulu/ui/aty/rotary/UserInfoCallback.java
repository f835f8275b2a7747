package com.miverix.lulu.ui.aty.rotary;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.bean.LotteryBean;

/**
 * The reply to the award history of RotaryTableActivity.loadUserData: the member's latest prizes
 * fill the dial's prize list (all of them: the "more" button's DialogAwardHistory).
 */
class UserInfoCallback implements RequestCallback {

    private final RotaryTableActivity activity;

    UserInfoCallback(RotaryTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            onFailure(response.getMessage());
            return;
        }
        activity.adapter.setData(response.getList(LotteryBean.class, activity.awardHistoryRequest.method));
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
