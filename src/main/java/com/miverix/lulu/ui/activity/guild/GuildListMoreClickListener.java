package com.miverix.lulu.ui.activity.guild;

import android.view.View;

/**
 * The title bar's "more" icon: the guild list's menu.
 */
class GuildListMoreClickListener implements View.OnClickListener {

    private final GuildListActivity activity;

    GuildListMoreClickListener(GuildListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.moreDialog.show();
    }
}
