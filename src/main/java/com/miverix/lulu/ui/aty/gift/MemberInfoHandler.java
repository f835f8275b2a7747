package com.miverix.lulu.ui.aty.gift;

import com.alibaba.fastjson.JSONObject;
import com.belvaro.lulu.net.api.ApiResponse;
import com.belvaro.lulu.net.api.RequestCallback;
import com.miverix.lulu.ui.utils.ApiRequest;

/**
 * GameGiftListActivity's reply to whether the member follows the game (1: follows): the focus
 * state is kept and the follow button redrawn once the game is shown. A reply that holds its
 * result as an object names it under the request's method.
 */
class MemberInfoHandler implements RequestCallback {

    private final GameGiftListActivity activity;
    private final ApiRequest request;

    MemberInfoHandler(GameGiftListActivity activity, ApiRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (!response.isSuccess()) {
            return;
        }
        Object data = response.getData(Object.class);
        if (data instanceof JSONObject) {
            activity.focusState = ((JSONObject) data).getIntValue(request.method);
        } else {
            Integer state = response.getData(Integer.class);
            activity.focusState = state == null ? 0 : state;
        }
        if (activity.game != null) {
            activity.bindGame(activity.game);
        }
    }

    @Override
    public void onFailure(String message) {
    }
}
