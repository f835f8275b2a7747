/*
 * Handles replies for OfficalNewsListActivity's news list. The three-argument constructor marks a
 * first page, whose items replace the adapter's data; the two-argument one with refresh false
 * marks a further page, whose items are appended. On success the next page's address is stored in
 * the activity's url field. Every outcome dismisses the loading dialog and stops refreshing.
 */
package com.miverix.lulu.ui.aty.mutual;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;
import com.miverix.lulu.ui.adapters.NewsAdapter;
import com.miverix.lulu.ui.utils.ApiRequest;

/**
 * The first page of OfficalNewsListActivity's news replaces the list (with showLoading the loading
 * dialog shows until it comes); the next page's address is kept.
 */
class NewsRefreshCallback implements RequestCallback {

    private final OfficalNewsListActivity activity;
    private final boolean refresh;

    NewsRefreshCallback(OfficalNewsListActivity activity, ApiRequest request, boolean showLoading) {
        this(activity, true);
        // Shown when the callback is built and dismissed in onSuccess or onFailure.
        if (showLoading) {
            activity.loadingDialog.show();
        }
    }

    /** refresh false: a further page, added under the list. */
    NewsRefreshCallback(OfficalNewsListActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Dismissed even when it was never shown, because a further-page callback never shows it.
        activity.loadingDialog.dismiss();
        activity.stopRefreshing();
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        NewsAdapter adapter = (NewsAdapter) activity.adapter;
        if (refresh) {
            adapter.setData(response.getList(DB_getDynamicByFocusGame.class));
        } else {
            adapter.addAll(response.getList(DB_getDynamicByFocusGame.class));
        }
        activity.url = response.getNextPage();
        activity.handleResult(response);
    }

    @Override
    public void onFailure(String message) {
        activity.loadingDialog.dismiss();
        activity.stopRefreshing();
        ToastUtils.show(activity, message);
    }
}
