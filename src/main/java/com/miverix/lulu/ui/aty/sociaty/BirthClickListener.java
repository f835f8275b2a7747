package com.miverix.lulu.ui.aty.sociaty;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.bean.GameBean;

import java.util.List;

/**
 * A further page of SociatyGameEditActivity's games, added under the list.
 */
class BirthClickListener implements RequestCallback {

    private final SociatyGameEditActivity activity;

    BirthClickListener(SociatyGameEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        activity.stopRefreshing();
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        List<GameBean> games = response.getList(GameBean.class);
        activity.markSelectedGames(games);
        activity.getAdapter().addAll(games);
        activity.searchKeyword = response.getNextPage();
        activity.handleResult(response);
    }

    @Override
    public void onFailure(String message) {
        activity.stopRefreshing();
        ToastUtils.show(activity, message);
    }
}
