/*
 * Handles replies for NewMsgActivity's message list, for both first pages and further pages. The
 * refresh flag picks whether the items replace or extend the adapter's data, and on success the
 * next page's address is stored in the activity's listUrl for the following load-more call.
 * Refreshing stops on every outcome.
 */
package com.miverix.lulu.ui.aty.mutual;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;
import com.miverix.lulu.ui.adapters.MessageAdapter2;
import com.miverix.lulu.ui.utils.ApiRequest;

/**
 * The first page of NewMsgActivity's messages, replacing the list; the next page's address is
 * kept.
 */
class MessageRefreshCallback implements RequestCallback {

    private final NewMsgActivity activity;
    private final boolean refresh;

    MessageRefreshCallback(NewMsgActivity activity, ApiRequest request) {
        this(activity, true);
    }

    /** refresh false: a further page, added under the list. */
    MessageRefreshCallback(NewMsgActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // Stopped before the success check, so the refresh indicator ends even when the server
        // refuses.
        activity.stopRefreshing();
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        MessageAdapter2 adapter = (MessageAdapter2) activity.adapter;
        if (refresh) {
            adapter.setData(response.getList(DB_getDynamicByFocusGame.class));
        } else {
            adapter.addAll(response.getList(DB_getDynamicByFocusGame.class));
        }
        // Overwritten on each success, so the address always belongs to the last page loaded.
        activity.listUrl = response.getNextPage();
        activity.handleResult(response);
    }

    @Override
    public void onFailure(String message) {
        activity.stopRefreshing();
        ToastUtils.show(activity, message);
    }
}
