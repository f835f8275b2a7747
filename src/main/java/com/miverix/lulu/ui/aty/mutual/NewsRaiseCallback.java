package com.miverix.lulu.ui.aty.mutual;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;

/**
 * The reply to raising the news item NewMsgDetailActivity shows: once accepted it shows raised,
 * with one raise more.
 */
class NewsRaiseCallback implements RequestCallback {

    private final NewMsgDetailActivity activity;
    private final boolean raise;

    NewsRaiseCallback(NewMsgDetailActivity activity) {
        this(activity, true);
    }

    /** raise false: the reply to taking the raise back. */
    NewsRaiseCallback(NewMsgDetailActivity activity, boolean raise) {
        this.activity = activity;
        this.raise = raise;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        DB_getDynamicByFocusGame news = activity.news;
        news.setIs_raise(raise ? DB_getDynamicByFocusGame.ASSIST_Y : DB_getDynamicByFocusGame.ASSIST_N);
        int count = news.getCount() == null || news.getCount().isEmpty() ? 0 : Integer.parseInt(news.getCount());
        news.setCount(String.valueOf(Math.max(0, count + (raise ? 1 : -1))));
        activity.refreshViews();
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
