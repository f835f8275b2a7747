package com.miverix.lulu.ui.activity.guild;

import android.view.View;

/**
 * Save: the picked pictures are uploaded, then the guild's info is sent.
 */
class SaveClickListener implements View.OnClickListener {

    private final SociatyEditActivity activity;

    SaveClickListener(SociatyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitImages();
    }
}
