/*
 * On a successful follow, sets the activity's focusState to 1 and marks the focus button selected
 * with the already_focus text. Errors and failures toast the message and leave the state and the
 * button unchanged.
 */
package com.miverix.lulu.ui.activity.guild;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.R;

/**
 * The reply to following the game: the focus button shows the new state.
 */
class FocusGameRequestCallback implements ResponseListener {

    private final GuildGameGiftListActivity activity;

    FocusGameRequestCallback(GuildGameGiftListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        // focusState is updated together with the button, so the stored state and what is shown
        // agree.
        activity.focusState = 1;
        activity.focusButton.setSelected(true);
        activity.focusButton.setText(R.string.already_focus);
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.show(activity, message);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        ToastUtils.show(activity, message);
    }
}
