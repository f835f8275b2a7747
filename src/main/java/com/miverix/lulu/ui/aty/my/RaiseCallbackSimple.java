/*
 * Applies a confirmed raise, or a confirmed taking back of one, to the item
 * MyCollectDetailActivity already holds in activity.dynamic, without reloading it: the flag flips,
 * the stored total moves by one and the screen is bound again. A refused or failed request only
 * shows its message and leaves the item as it was.
 */
package com.miverix.lulu.ui.aty.my;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;

/**
 * The reply to raising the news item MyCollectDetailActivity shows: once accepted it shows
 * raised, with one raise more.
 */
class RaiseCallbackSimple implements RequestCallback {

    private final MyCollectDetailActivity activity;
    private final boolean raise;

    RaiseCallbackSimple(MyCollectDetailActivity activity) {
        this(activity, true);
    }

    /** raise false: the reply to taking the raise back. */
    RaiseCallbackSimple(MyCollectDetailActivity activity, boolean raise) {
        this.activity = activity;
        this.raise = raise;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        DB_getDynamicByFocusGame news = activity.dynamic;
        news.setIs_raise(raise ? DB_getDynamicByFocusGame.ASSIST_Y : DB_getDynamicByFocusGame.ASSIST_N);
        // An absent or empty total counts as 0.
        int total = news.getRaise_total() == null || news.getRaise_total().isEmpty() ? 0
                : Integer.parseInt(news.getRaise_total());
        // The new total is clamped at 0: "5" raised becomes "6", while "0" taken back gives max(0,
        // -1), so "0" rather than "-1".
        news.setRaise_total(String.valueOf(Math.max(0, total + (raise ? 1 : -1))));
        activity.bindData();
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
