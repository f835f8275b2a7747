package com.miverix.lulu.ui.aty.sociaty;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.bean.GameBean;

import java.util.List;

/**
 * The first page of SociatyGameEditActivity's games (asked for at url) replaces the list: the games
 * already picked show checked, the guild's own cannot be unpicked; the next page's address is kept.
 */
class SignClickListener implements RequestCallback {

    private final SociatyGameEditActivity activity;
    private final boolean refresh;

    SignClickListener(SociatyGameEditActivity activity, String url) {
        this(activity, true);
    }

    /** refresh false: a further page, added under the list. */
    SignClickListener(SociatyGameEditActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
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
        if (refresh) {
            activity.getAdapter().setData(games);
        } else {
            activity.getAdapter().addAll(games);
        }
        activity.searchKeyword = response.getNextPage();
        activity.handleResult(response);
    }

    @Override
    public void onFailure(String message) {
        activity.stopRefreshing();
        ToastUtils.show(activity, message);
    }
}
