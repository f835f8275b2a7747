package com.miverix.lulu.ui.aty.sociaty;

import android.view.View;

/**
 * The confirm button of SociatyGameEditActivity opened from a guild's games: adds the picks to the
 * guild.
 */
class NickTextWatcher implements View.OnClickListener {

    private final SociatyGameEditActivity activity;

    NickTextWatcher(SociatyGameEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitSelection();
    }
}
