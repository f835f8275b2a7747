package com.miverix.lulu.ui.base;

import android.view.View;

/**
 * Goes back from a BActivity screen (closes it) when its left icon is tapped.
 */
class LeftIconClickListener implements View.OnClickListener {

    private final BActivity activity;

    LeftIconClickListener(BActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
