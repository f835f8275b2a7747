/*
 * Applies a successful unfollow to GuildGameGiftListActivity: focusState becomes 0 and the focus
 * button is deselected and relabelled. Errors and failures only toast the message and leave the
 * button as it was.
 */
package com.miverix.lulu.ui.activity.guild;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.R;

/**
 * The reply to no longer following the game: the focus button shows the new state.
 */
class UnfocusGameRequestCallback implements ResponseListener {

    private final GuildGameGiftListActivity activity;

    UnfocusGameRequestCallback(GuildGameGiftListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        activity.focusState = 0;
        activity.focusButton.setSelected(false);
        // Uses the string resource, so the label follows the app's resources and locale.
        activity.focusButton.setText(R.string.focus);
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
