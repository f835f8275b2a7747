/*
 * Forwards a tap on a guild gift's claim button to the detail activity's claimGift; this listener
 * keeps no state.
 */
package com.miverix.lulu.ui.activity.guild;

import android.view.View;

/**
 * The claim button of a guild gift.
 */
class GiftClaimClickListener implements View.OnClickListener {

    private final GuildGiftDetailActivity activity;

    GiftClaimClickListener(GuildGiftDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.claimGift();
    }
}
