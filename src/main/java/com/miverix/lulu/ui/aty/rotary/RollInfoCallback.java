package com.miverix.lulu.ui.aty.rotary;

import com.alibaba.fastjson.JSONObject;
import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;

import java.lang.ref.SoftReference;
import java.util.Timer;

/**
 * The reply to RotaryTableActivity.requestRollInfo: the member's coins, chances and draws today
 * are shown, and the prize list starts scrolling (once: the timer is taken out of timerRefs).
 */
class RollInfoCallback implements RequestCallback {

    private final RotaryTableActivity activity;

    RollInfoCallback(RotaryTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            onFailure(response.getMessage());
            return;
        }
        RotaryPrizeUtil.setCounts(response.getData(JSONObject.class));
        activity.showUserInfo();
        SoftReference<Timer> timerRef = activity.timerRefs.remove(activity.timerKey);
        Timer timer = timerRef == null ? null : timerRef.get();
        if (timer != null) {
            timer.schedule(activity.timerTask, RotaryTimerTask.PERIOD, RotaryTimerTask.PERIOD);
        }
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
