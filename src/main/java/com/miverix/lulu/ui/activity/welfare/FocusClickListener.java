package com.miverix.lulu.ui.activity.welfare;

import android.view.View;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.net.request.ServerConfig;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.ToastUtils;

/**
 * The follow button of the game's card: follows the game, or stops following it, and the card
 * shows the new state and count.
 */
class FocusClickListener implements View.OnClickListener, ResponseListener {

    private final GiftListActivity activity;

    FocusClickListener(GiftListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setEnabled(false);
        String method = activity.focusState == 1 ? "sociaty.cancelFocusGame" : "sociaty.addFocusGame";
        ApiRequest request = new ApiRequest(ServerConfig.apiHost, method)
                .put("member_id", UserSession.getInstance().getMemberId()).put("game_id", activity.gameInfo.getId());
        activity.utils.request(activity, activity.getPageDelegate(), request.url, request.params, "", this);
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        int step = activity.focusState == 1 ? -1 : 1;
        activity.focusState = activity.focusState == 1 ? 0 : 1;
        activity.gameInfo.setGame_focus(activity.gameInfo.getGame_focus() + step);
        activity.bindGameInfo();
    }

    @Override
    public void onError(int code, String message) {
        activity.focusButton.setEnabled(true);
        ToastUtils.show(activity, message);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        onError(code, message);
    }
}
