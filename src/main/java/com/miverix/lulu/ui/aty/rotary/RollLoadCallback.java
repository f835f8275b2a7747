package com.miverix.lulu.ui.aty.rotary;

import com.alibaba.fastjson.JSONObject;
import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;

/**
 * The reply to the dial state of RotaryTableActivity.loadUserData: the counts are shown again;
 * with isRefreshAdapter (at the start and after a draw, not after buying a chance) the prize list
 * goes back to its top, where the newest prize comes.
 */
class RollLoadCallback implements RequestCallback {

    private final RotaryTableActivity activity;
    private final boolean isRefreshAdapter;

    RollLoadCallback(RotaryTableActivity activity, boolean isRefreshAdapter) {
        this.activity = activity;
        this.isRefreshAdapter = isRefreshAdapter;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            onFailure(response.getMessage());
            return;
        }
        RotaryPrizeUtil.setCounts(response.getData(JSONObject.class));
        activity.showUserInfo();
        if (isRefreshAdapter) {
            activity.mSampleView.setSelection(0);
        }
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
