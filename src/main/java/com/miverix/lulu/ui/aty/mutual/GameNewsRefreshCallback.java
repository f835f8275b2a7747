package com.miverix.lulu.ui.aty.mutual;

import com.alibaba.fastjson.JSONObject;
import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.belvaro.lulu.util.ToastUtils;
import com.miverix.lulu.db.model.DB_GetGameInfoByGameId;
import com.miverix.lulu.db.model.DB_getDynamicByFocusGame;
import com.miverix.lulu.ui.adapters.NewsAdapter;
import com.miverix.lulu.ui.utils.ApiRequest;

import java.util.List;

/**
 * The first page of NewsListActivity's game news (the batch reply, under the detail call's method
 * name) replaces the list, and the game's card (under the collection call's) fills the header;
 * with showLoading the loading dialog shows until it comes. With append (a further page) the news
 * are added under the list.
 */
class GameNewsRefreshCallback implements RequestCallback {

    private final NewsListActivity activity;
    private final ApiRequest detailRequest;
    private final ApiRequest collectionRequest;
    private final boolean append;

    GameNewsRefreshCallback(NewsListActivity activity, ApiRequest detailRequest, ApiRequest collectionRequest,
                            ApiRequest tagRequest, boolean showLoading) {
        this(activity, detailRequest, collectionRequest, showLoading, false);
    }

    GameNewsRefreshCallback(NewsListActivity activity, ApiRequest detailRequest, ApiRequest collectionRequest,
                            boolean showLoading, boolean append) {
        this.activity = activity;
        this.detailRequest = detailRequest;
        this.collectionRequest = collectionRequest;
        this.append = append;
        if (showLoading) {
            activity.loadingDialog.show();
        }
    }

    @Override
    public void onSuccess(ApiResponse response) {
        activity.loadingDialog.dismiss();
        activity.stopRefreshing();
        if (!response.isSuccess()) {
            ToastUtils.show(activity, response.getMessage());
            return;
        }
        List<DB_getDynamicByFocusGame> news = response.getList(DB_getDynamicByFocusGame.class, detailRequest.method);
        if (append) {
            ((NewsAdapter) activity.adapter).addAll(news);
        } else {
            ((NewsAdapter) activity.adapter).setData(news);
        }
        JSONObject data = collectionRequest == null ? null : response.getData(JSONObject.class);
        if (data != null) {
            GameInfoCallback.showGame(activity, data.getObject(collectionRequest.method, DB_GetGameInfoByGameId.class));
        }
        activity.nextPageUrl = response.getNextPage();
        activity.handleResult(response);
    }

    @Override
    public void onFailure(String message) {
        activity.loadingDialog.dismiss();
        activity.stopRefreshing();
        ToastUtils.show(activity, message);
    }
}
