/*
 * Toggles whether the member follows the shown game. A click disables the button and sends an
 * unfollow request when focusState is 1, else a follow request, with this object as the listener.
 * Success flips focusState between 1 and 0, moves the follow count by one and rebinds the card. An
 * error re-enables the button and toasts the message.
 */
package com.miverix.lulu.ui.activity.welfare;

import android.view.View;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.net.request.ApiRequest;
import com.prinetra.lib.session.UserSession;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.http.api.HttpApi;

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
        // Disabled while the request is out so repeated taps cannot send a second one; the error
        // path enables it again.
        v.setEnabled(false);
        int memberId = UserSession.getInstance().getMemberId();
        ApiRequest request = activity.focusState == 1 ? HttpApi.focusApi.unfocusGame(memberId, activity.gameInfo.getId())
                : HttpApi.focusApi.focusGame(memberId, activity.gameInfo.getId());
        activity.utils.request(activity, activity.getPageDelegate(), request.url, request.params, "", this);
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        // The step is taken before the state flips. Example: following (1) with a count of 10
        // gives state 0 and count 9; not following gives state 1 and count 11.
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
