/*
 * Handles a keyword search page of SearchGameActivity: the reply's default list is marked against
 * the current picks and appended to the adapter's data rather than replacing it, and the load-more
 * progress is hidden on every outcome.
 */
package com.miverix.lulu.ui.aty.sociaty;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.bean.GameBean;

import java.util.List;

/**
 * Appends the games of SearchGameActivity's keyword search, those already picked marked as
 * selected.
 */
class SearchGameCallback implements RequestCallback {

    private final SearchGameActivity activity;

    SearchGameCallback(SearchGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            // A refused reply is treated like a network failure: the progress is hidden and the
            // server's message toasted.
            onFailure(response.getMessage());
            return;
        }
        // Unlike the list call, the games are read without a method key.
        List<GameBean> games = response.getList(GameBean.class);
        activity.markSelected(games);
        activity.getAdapter().addData(games);
        activity.hideLoadMoreProgress();
    }

    @Override
    public void onFailure(String message) {
        activity.hideLoadMoreProgress();
        ToastUtils.show(activity, message);
    }
}
