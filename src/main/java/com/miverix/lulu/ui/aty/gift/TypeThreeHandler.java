/*
 * Handles the first page of the gift list: the pull-to-refresh indicator and the load-more footer
 * both stop on every outcome, so neither is left spinning; success replaces the adapter's rows and
 * stores the next page in webUrl.
 */
package com.miverix.lulu.ui.aty.gift;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.miverix.lulu.http.model.GiftBean;

import java.util.List;

/**
 * GameGiftListActivity's gift list reply: the gifts replace the rows and the next page's address
 * is kept for loadMore.
 */
class TypeThreeHandler implements RequestCallback {

    private final GameGiftListActivity activity;

    TypeThreeHandler(GameGiftListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        activity.stopRefreshing();
        activity.hideLoadMoreProgress();
        if (!response.isSuccess()) {
            activity.showMsgAsToast(response.getMessage());
            return;
        }
        List<GiftBean> gifts = response.getList(GiftBean.class);
        // setData replaces the rows, so a refresh does not stack pages; TypeFiveHandler appends
        // the later pages.
        activity.obtainAdapter().setData(gifts);
        activity.webUrl = response.getNextPage();
        // The adapter is set even for an empty page, so old rows are cleared before the no-gifts
        // hint shows.
        if (gifts.isEmpty()) {
            activity.showHint("该游戏暂无礼包");
        }
    }

    @Override
    public void onFailure(String message) {
        activity.stopRefreshing();
        activity.hideLoadMoreProgress();
    }
}
