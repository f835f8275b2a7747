/*
 * Handles the batch reply that fills a guild's page in SociatyDetailsActivity. On success it reads
 * the details keyed by detailsRequest.method from the reply's data and the games keyed by
 * activity.pendingRequest.method, stores both on the activity, rebuilds llGame with one TextView
 * per game name, then calls showDetails. A refused reply or a network failure only shows a toast.
 */
package com.miverix.lulu.ui.aty.sociaty;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.miverix.lulu.bean.GameBean;
import com.miverix.lulu.bean.SociatyDetails;
import com.miverix.lulu.ui.utils.ApiRequest;

/**
 * SociatyDetailsActivity's batch reply: the guild's details under the details call's method name,
 * its games under the games call's; the games are listed by name, then the details shown.
 */
class DetailsLoadCallback implements RequestCallback {

    private final SociatyDetailsActivity activity;
    private final ApiRequest detailsRequest;

    DetailsLoadCallback(SociatyDetailsActivity activity, ApiRequest detailsRequest) {
        this.activity = activity;
        this.detailsRequest = detailsRequest;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            activity.showMsgAsToast(response.getMessage());
            return;
        }
        JSONObject data = response.getData(JSONObject.class);
        // A reply with no data object gives null details, which are still stored and passed to
        // showDetails.
        SociatyDetails details = data == null ? null
                : data.getObject(detailsRequest.method, SociatyDetails.class);
        activity.games = response.getList(GameBean.class, activity.pendingRequest.method);
        activity.sociaty = details;
        // Old rows are removed first so that a repeated load does not list the games twice.
        activity.llGame.removeAllViews();
        for (GameBean game : activity.games) {
            TextView name = new TextView(activity);
            name.setText(game.getGame_cname());
            activity.llGame.addView(name);
        }
        activity.showDetails(details);
    }

    @Override
    public void onFailure(String message) {
        activity.showMsgAsToast("网络请求失败");
    }
}
