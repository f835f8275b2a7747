package com.miverix.lulu.ui.activity.guild;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.miverix.lulu.http.model.Gift;

/**
 * Tapping a game's row picks or drops it, as its check box does. The list's first row is its
 * header, so the game of row n is item n - 1. On a game's gift list, tapping a gift opens it.
 */
class GameItemClickListener implements AdapterView.OnItemClickListener {

    private final SearchGame2JoinActivity activity;
    private final GuildGameGiftListActivity giftActivity;

    GameItemClickListener(SearchGame2JoinActivity activity) {
        this.activity = activity;
        this.giftActivity = null;
    }

    GameItemClickListener(GuildGameGiftListActivity giftActivity) {
        this.activity = null;
        this.giftActivity = giftActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < 1) {
            return;
        }
        if (giftActivity != null) {
            Gift gift = giftActivity.giftAdapter.getItem(position - 1);
            Intent intent = new Intent(giftActivity, GuildGiftDetailActivity.class);
            intent.putExtra(GuildGameGiftListActivity.EXTRA_GIFT_ID, gift.getGift_id());
            intent.putExtra(GuildGameGiftListActivity.EXTRA_GUILD_ID, giftActivity.guildId);
            giftActivity.startActivity(intent);
            return;
        }
        activity.gameAdapter.toggle(activity.gameAdapter.getItem(position - 1));
    }
}
