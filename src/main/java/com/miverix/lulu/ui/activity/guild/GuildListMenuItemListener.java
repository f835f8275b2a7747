/*
 * Maps the guild list's menu rows to screens. Position 0 opens SearchGuildActivity, and every
 * other position, e.g. 1, opens the CreateGuildActivity imported from com.miverix.lulu.ui.guild.
 */
package com.miverix.lulu.ui.activity.guild;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.miverix.lulu.ui.guild.CreateGuildActivity;

/**
 * The guild list's menu: search guilds, or create one.
 */
class GuildListMenuItemListener implements AdapterView.OnItemClickListener {

    private final GuildListActivity activity;

    GuildListMenuItemListener(GuildListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.startActivity(new Intent(activity, position == 0 ? SearchGuildActivity.class : CreateGuildActivity.class));
    }
}
