package com.miverix.lulu.ui.aty.rotary;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;

/**
 * The reply to a draw (RotaryTableActivity.startLottery): the dial starts turning and the reply
 * goes to onLotteryResponse, which stops it on an error status or shows the prize 4 s later.
 */
class LotteryCallback implements RequestCallback {

    private final RotaryTableActivity activity;

    LotteryCallback(RotaryTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        activity.isDrawing = true;
        activity.mDialIv.startAnimation(activity.dialAnimation);
        activity.onLotteryResponse(activity.lotteryRequest, response);
    }

    @Override
    public void onFailure(String message) {
        activity.isDrawing = false;
        ToastUtils.show(activity, message);
    }
}
