package com.miverix.lulu.ui.aty.gift;

import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.miverix.lulu.bean.Sociaty;

import java.util.List;

/**
 * The first page of the guilds handing out GiftSociatyListActivity's gift (the call sent to url):
 * they replace the rows; the next page's address is kept for loadMore.
 */
class SociatyInfoCallback implements RequestCallback {

    private final GiftSociatyListActivity activity;
    private final String url;

    SociatyInfoCallback(GiftSociatyListActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        activity.stopRefreshing();
        if (!response.isSuccess()) {
            activity.showMsgAsToast(response.getMessage());
            return;
        }
        List<Sociaty> sociaties = response.getList(Sociaty.class);
        activity.getSociatyAdapter().setData(sociaties);
        activity.nextPageUrl = response.getNextPage();
        if (sociaties.isEmpty()) {
            activity.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onFailure(String message) {
        activity.stopRefreshing();
        activity.showMsgAsToast("请求失败：" + url);
    }
}
