/*
 * Clears the dialog's isRequesting flag on each outcome, success or failure. A reply flagged
 * unsuccessful is routed through onFailure, which clears the flag and shows the reply's message in
 * a toast, so the dialog stays open for another try.
 */
package com.miverix.lulu.ui.widget.dialog;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.ui.event.BuyChanceEvent;
import com.miverix.lulu.ui.utils.EventBusHelper;

/**
 * The reply to DialogBuyChance's purchase: the lottery screen is told a chance was bought
 * (BuyChanceEvent) and the dialog closes.
 */
class BuyChanceCallback implements RequestCallback {

    private final DialogBuyChance activity;

    BuyChanceCallback(DialogBuyChance activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            onFailure(response.getMessage());
            return;
        }
        // Cleared only once success is confirmed; the failure path clears it in onFailure instead.
        activity.isRequesting = false;
        // Posted while the dialog is still open, just before finish() closes it.
        EventBusHelper.getInstance().post(new BuyChanceEvent(BuyChanceEvent.ARGS_INTEGER_BUY_CHANCE_EVENT_TYPE));
        activity.finish();
    }

    @Override
    public void onFailure(String message) {
        activity.isRequesting = false;
        ToastUtils.show(activity, message);
    }
}
