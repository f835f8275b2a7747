/*
 * Handles the reply to claiming a guild gift on the gift detail screen. On success the claim
 * button is disabled and relabeled. When the reply carries a non-empty gift code, a dialog
 * activity opens with it under "GIFT_KEY". Errors and failures only toast and leave the button
 * enabled for another try.
 */
package com.miverix.lulu.ui.activity.guild;

import android.content.Intent;
import android.text.TextUtils;

import com.prinetra.lib.net.DbQuery;
import com.prinetra.lib.net.ResponseListener;
import com.prinetra.lib.util.ToastUtils;
import com.miverix.lulu.R;
import com.miverix.lulu.http.model.Gift;
import com.miverix.lulu.ui.dialog.welfare.DialogGiftKeyActivity;

/**
 * The reply to a claim: the button shows the gift as claimed and the code the reply carries is
 * shown to copy.
 */
class ClaimGiftCallback implements ResponseListener {

    private final GuildGiftDetailActivity activity;

    ClaimGiftCallback(GuildGiftDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(DbQuery dbQuery) {
        // The button is locked before the reply is parsed, so it shows as claimed even when no
        // code comes back.
        activity.getButton.setEnabled(false);
        activity.getButton.setText(R.string.already_get);
        Gift claimed = dbQuery.parseObject(Gift.class);
        if (claimed != null && !TextUtils.isEmpty(claimed.getGift_key())) {
            Intent intent = new Intent(activity, DialogGiftKeyActivity.class);
            intent.putExtra("GIFT_KEY", claimed.getGift_key());
            activity.startActivity(intent);
        }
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
