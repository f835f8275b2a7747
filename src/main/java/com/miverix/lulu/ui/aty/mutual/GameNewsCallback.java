/*
 * Handles the reply to a request for one game's news on NewsListActivity. A successful reply's
 * list replaces what the news adapter holds, while a refused reply or a failed request only shows
 * its message as a toast.
 */
package com.miverix.lulu.ui.aty.mutual;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;
import com.miverix.lulu.ui.adapters.NewsAdapter;

/**
 * The game's news NewsListActivity.loadGameNews asks for: they replace the list.
 */
class GameNewsCallback implements RequestCallback {

    private final NewsListActivity activity;

    GameNewsCallback(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        // A refused reply leaves the list as it was.
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        ((NewsAdapter) activity.adapter).setData(response.getList(DB_getDynamicByFocusGame.class));
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
    }
}
