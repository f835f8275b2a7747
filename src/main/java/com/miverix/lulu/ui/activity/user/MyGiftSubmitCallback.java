/*
 * Handles the gift-submission reply. On success it resets the editing flag and right label, as the
 * left button does, then reloads the gifts. Both failure paths show the message together with its
 * code.
 */
package com.miverix.lulu.ui.activity.user;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;

/**
 * The reply to the submitted selection: the screen leaves edit mode and loads its gifts again.
 */
class MyGiftSubmitCallback implements ResponseListener {

    private final MyGiftActivity activity;

    MyGiftSubmitCallback(MyGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        activity.giftAdapter.setEditing(false);
        activity.rightTvText.setText("编辑");
        // Runs only on success. On failure the screen stays in edit mode with its checked gifts.
        activity.loadGifts();
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.showError(activity, message, code);
    }

    @Override
    public void onFailure(int code, String message, DbQuery dbQuery) {
        ToastUtils.showError(activity, message, code);
    }
}
