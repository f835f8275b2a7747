package com.miverix.lulu.ui.base;

import android.view.View;

/**
 * Goes back from a BActivity screen (closes it) when the left of its top bar is tapped.
 */
class BackClickListener implements View.OnClickListener {

    private final BActivity activity;

    BackClickListener(BActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
