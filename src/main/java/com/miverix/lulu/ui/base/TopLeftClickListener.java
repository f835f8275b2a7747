package com.miverix.lulu.ui.base;

import android.view.View;

/**
 * Goes back from a BNoBarActivity screen (closes it) when its left icon is tapped.
 */
class TopLeftClickListener implements View.OnClickListener {

    private final BNoBarActivity activity;

    TopLeftClickListener(BNoBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
