package com.miverix.lulu.ui.activity.guild;

import android.content.Intent;
import android.view.View;

/**
 * The add icon of a guild's gifts (shown to its owner and admins): the gift application and
 * management pages of the guild.
 */
class AddGiftClickListener implements View.OnClickListener {

    private final GuildGiftListActivity activity;

    AddGiftClickListener(GuildGiftListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, GuildGiftManageActivity.class);
        intent.putExtra(GuildGiftManageActivity.GUILD_ID_KEY, activity.guildId);
        activity.startActivity(intent);
    }
}
