/*
 * Handles SearchGameActivity's game list call: the games under request.method are marked against
 * the current picks before they replace the adapter's data, then handleResult gets the reply. A
 * refused reply takes the failure path.
 */
package com.miverix.lulu.ui.aty.sociaty;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.bean.GameBean;

import java.util.List;

/**
 * Shows the games of SearchGameActivity's list call, those already picked marked as selected.
 */
class GameListCallback implements RequestCallback {

    private final SearchGameActivity activity;

    GameListCallback(SearchGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            // Routing through onFailure makes handleResult get null and the server's message show
            // as a toast.
            onFailure(response.getMessage());
            return;
        }
        List<GameBean> games = response.getList(GameBean.class, activity.request.method);
        activity.markSelected(games);
        activity.getAdapter().setData(games);
        activity.handleResult(response);
    }

    @Override
    public void onFailure(String message) {
        activity.handleResult(null);
        ToastUtils.show(activity, message);
    }
}
