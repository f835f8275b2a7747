package com.miverix.lulu.ui.aty.mutual;

import android.app.Activity;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;
import com.miverix.lulu.ui.base.BaseRecyclerViewActivity;

/**
 * The reply to raising a news item on a news list: once accepted the item shows raised, with one
 * raise more.
 */
class RaiseNewsCallback implements RequestCallback {

    private final Activity activity;
    private final DB_getDynamicByFocusGame news;
    private final boolean raise;

    RaiseNewsCallback(BaseRecyclerViewActivity activity, DB_getDynamicByFocusGame news) {
        this(activity, news, true);
    }

    /** raise false: the reply to taking the raise back. */
    RaiseNewsCallback(Activity activity, DB_getDynamicByFocusGame news, boolean raise) {
        this.activity = activity;
        this.news = news;
        this.raise = raise;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        news.setIs_raise(raise ? DB_getDynamicByFocusGame.ASSIST_Y : DB_getDynamicByFocusGame.ASSIST_N);
        int count = news.getCount() == null || news.getCount().isEmpty() ? 0 : Integer.parseInt(news.getCount());
        news.setCount(String.valueOf(Math.max(0, count + (raise ? 1 : -1))));
        refresh();
    }

    /** Redraws the news list. */
    protected void refresh() {
        ((BaseRecyclerViewActivity) activity).adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
